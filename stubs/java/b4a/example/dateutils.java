// Stand-in for the DateUtils library module: the app only names it as a field type.
package b4a.example;

public class dateutils {
}
