package testsupport;

import android.os.Binder;

import com.android.internal.telephony.ISms;

import java.lang.reflect.Proxy;

import org.robolectric.shadows.ShadowServiceManager;

/**
 * Gives the Robolectric device an SMS service on subscription 1, as a phone with a SIM has, so that
 * SmsManager.getDefault() can split and send texts; ShadowSmsManager records what is sent.
 */
public final class SmsPhone {
    private SmsPhone() {
    }

    public static void install() {
        final Binder binder = new Binder();
        ISms sms = (ISms) Proxy.newProxyInstance(SmsPhone.class.getClassLoader(), new Class<?>[]{ISms.class},
                (proxy, method, args) -> {
                    // Gives the binder the proxy is attached to, so looking the interface up on it
                    // returns the proxy.
                    if (method.getName().equals("asBinder")) {
                        return binder;
                    }
                    // Every int answer is 1, so subscription queries see subscription 1; booleans
                    // are false, all else null.
                    if (method.getReturnType() == int.class) {
                        return 1;
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        binder.attachInterface(sms, ISms.class.getName());
        ShadowServiceManager.addBinderService("isms", ISms.class, sms);
    }
}
