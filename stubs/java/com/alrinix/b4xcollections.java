// Stand-in for the B4XCollections library module: the app only names it as a field type.
package com.alrinix;

public class b4xcollections {
}
