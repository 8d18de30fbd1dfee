// Stand-in for the B4A runtime's File: the app's files folder, the assets and content, and maps kept
// as key=value text files.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir", CONTENT = "ContentDir";

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    /**
     * Only a file on disk is looked for, so an assets or content name is checked as a plain path;
     * B4A's File.Exists also finds files in the assets.
     */
    public static boolean Exists(String dir, String fileName) {
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        if (ASSETS.equals(dir)) return BA.applicationContext.getAssets().open(fileName);
        if (CONTENT.equals(dir)) return BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName));
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = OpenInput(dirSource, fileSource);
             OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }

    /**
     * Each entry is written as a raw key=value line with no escaping, where B4A writes the Java
     * properties format, which escapes characters such as = and line breaks.
     */
    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
            for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
                w.write(e.getKey() + "=" + BA.ObjectToString(e.getValue()) + "\n");
        }
    }

    /**
     * Each line is split at its first '=', and a line with none, or starting with one, is dropped;
     * B4A reads the properties format, which also handles escapes and '#' comments.
     */
    public static Map ReadMap(String dir, String fileName) throws IOException {
        Map m = new Map();
        m.Initialize();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (eq > 0) m.Put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
        return m;
    }
}
