// Stand-in for the phone sign-in service (not rebuilt): the "SMS" goes to the Android log, and a code
// signs in only with the verification id it was sent with.
package anywheresoftware.b4a.FirebaseAuthPhone;

import android.util.Log;

import anywheresoftware.b4a.BA;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.UUID;

public class FirebaseAuthPhoneWrapper {
    private static final HashMap<String, String[]> sent = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
    }

    public void startPhoneNumberVerification(String phoneNumber) {
        if (!phoneNumber.matches("\\+\\d+")) {
            ba.raiseEventFromUI(this, eventName + "_phoneverification", false, "The phone number can't receive an SMS: " + phoneNumber);
            return;
        }
        String code = String.format("%06d", random.nextInt(1000000)), id = UUID.randomUUID().toString();
        sent.put(id, new String[]{phoneNumber, code});
        // The code only goes to the Android log here, where the real phone sign-in service sends
        // it by SMS.
        Log.i("FirebaseAuthPhone", "SMS to " + phoneNumber + ": " + code);
        ba.raiseEventFromUI(this, eventName + "_oncodesent", true, id);
    }

    public void verifyPhoneNumberWithCode(String verificationId, String code) {
        String[] s = sent.get(verificationId);
        FirebaseAuthPhoneUserWrapper user = new FirebaseAuthPhoneUserWrapper();
        boolean ok = s != null && s[1].equals(code);
        if (ok) user.uid = UUID.nameUUIDFromBytes(s[0].getBytes(StandardCharsets.UTF_8)).toString();
        ba.raiseEventFromUI(this, eventName + "_phonesignedin", ok, user, ok ? "" : "The verification code is wrong.");
    }

    public static class FirebaseAuthPhoneUserWrapper {
        String uid = "";

        public String getUid() {
            return uid;
        }
    }
}
