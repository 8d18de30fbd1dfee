// Stand-in for OkHttpUtils2's service module: the app only names it as a field type.
package com.alrinix;

public class httputils2service {
}
