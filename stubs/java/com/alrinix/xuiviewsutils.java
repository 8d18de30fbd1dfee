// Stand-in for the XUI Views utilities module: the app only names it as a field type.
package com.alrinix;

public class xuiviewsutils {
}
