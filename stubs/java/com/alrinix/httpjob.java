// Stand-in for OkHttpUtils2's HttpJob: posts a form on a background thread, then raises JobDone on the
// target's module with the job.
package com.alrinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
    public boolean _success = false;
    private Object target;
    private String response = "";

    /**
     * The name is dropped, where HttpJob keeps it as JobName.
     */
    public String _initialize(BA ba, String name, Object target) {
        this.target = target;
        return "";
    }

    public String _poststring(String link, String text) {
        new Thread(() -> {
            boolean ok = false;
            String body;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(text.getBytes(StandardCharsets.UTF_8));
                }
                ok = c.getResponseCode() / 100 == 2;
                // On a non-2xx status the error body becomes what GetString returns, and an
                // exception leaves it empty; HttpJob puts the error text in ErrorMessage instead.
                try (InputStream in = ok ? c.getInputStream() : c.getErrorStream()) {
                    body = in == null ? "" : read(in);
                }
            } catch (Exception e) {
                body = "";
            }
            boolean success = ok;
            String reply = body;
            BA.handler.post(() -> {
                _success = success;
                response = reply;
                ((B4AClass) target).getBA().raiseEvent(this, "jobdone", this);
            });
        }).start();
        return "";
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toString("UTF-8");
    }

    public String _getstring() {
        return response;
    }

    public String _release() {
        return "";
    }
}
