// Stand-in for the B4A runtime's compound buttons.
package anywheresoftware.b4a.objects;

public class CompoundButtonWrapper {
    public static class CheckBoxWrapper extends TextViewWrapper<android.widget.CheckBox> {
    }
}
