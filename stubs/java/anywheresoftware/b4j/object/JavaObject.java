// Stand-in for the B4A JavaObject library: calls a public method of the wrapped object by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    public Object RunMethod(String method, Object[] params) throws Exception {
        int n = params == null ? 0 : params.length;
        for (Method m : getObject().getClass().getMethods())
            if (m.getName().equals(method) && m.getParameterCount() == n) return m.invoke(getObject(), params);
        throw new NoSuchMethodException(method);
    }
}
