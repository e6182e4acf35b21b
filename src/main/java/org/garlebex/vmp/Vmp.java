package org.garlebex.vmp;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.sdk.MiMoNewSdk;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.garlebex.mio.media.Constants;
import org.garlebex.mio.media.MioMediaManager;
import org.garlebex.resfix.ResFix;
import org.garlebex.util.HmacSHA1Encryption;

/**
 * Runs the body of every method that forwards here, chosen by the index it forwards under. It
 * lives in another package, so it reaches private fields and package-private classes through
 * reflection.
 */
public final class Vmp {
    private static final String TAG = MioMediaManager.TAG;
    private static final String PACKAGE = "org.garlebex.mio.media.";

    /** Resource types of the getResourceX lookups, in the order of their indices. */
    private static final String[] TYPES = {"anim", "animator", "array", "attr", "bool", "color",
            "dimen", "drawable", "id", "integer", "layout", "menu", "string", "style", "xml"};

    private Vmp() {
    }

    public static Object call1(int index, Object[] args) {
        try {
            return body(index, args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    private static Object run(int index, Object... args) {
        return call1(index, args);
    }

    private static Object body(int index, Object[] a) throws Throwable {
        switch (index) {
            // MioMediaManager
            case 187:
                set(MioMediaManager.class, "context", a[0]);
                ResFix.setContext((Application) a[0]);
                MiMoNewSdk.init((Application) a[0], Constants.APP_ID, Constants.APP_NAME,
                        (IMediationConfigInitListener) make("MioMediaManager$1"));
                return null;
            case 161:
                Log.i(TAG, "ad SDK initialised");
                return null;
            case 160:
                Log.e(TAG, "ad SDK init failed: " + a[1]);
                return null;
            case 162:
                return (int) ((Float) a[1] * ((Context) a[0]).getResources().getDisplayMetrics().density + 0.5f);
            case 163:
                return pixelSize(get(MioMediaManager.class, "context"), a[0], "dimen", (String) a[1]);
            case 173:
                return identifier(get(MioMediaManager.class, "context"), a[0], "id", (String) a[1]);

            // ResFix
            case 253:
                set(ResFix.class, "context", a[0]);
                return null;
            case 246:
                return identifier(get(ResFix.class, "context"), a[0], (String) a[1], null);
            case 236:
                return pixelSize(get(ResFix.class, "context"), a[0], (String) a[1], null);

            // HmacSHA1Encryption
            case 337:
                return run(339, ((String) a[0]).getBytes((String) get(HmacSHA1Encryption.class, "ENCODING")), a[1]);
            case 339: {
                String macName = (String) get(HmacSHA1Encryption.class, "MAC_NAME");
                Mac mac = Mac.getInstance(macName);
                mac.init(new SecretKeySpec(((String) a[1]).getBytes((String) get(HmacSHA1Encryption.class, "ENCODING")), macName));
                return run(338, mac.doFinal((byte[]) a[0])).toString();
            }
            case 338: {
                StringBuilder hex = new StringBuilder();
                for (byte b : (byte[]) a[0]) {
                    hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
                }
                return hex;
            }

            default:
                // getResourceX(name) of MioMediaManager (164-179) and ResFix (237-252), by type.
                if (index >= 164 && index <= 179) {
                    return identifier(get(MioMediaManager.class, "context"), a[0], TYPES[index - (index > 173 ? 165 : 164)], null);
                }
                if (index >= 237 && index <= 252) {
                    return identifier(get(ResFix.class, "context"), a[0], TYPES[index - (index > 246 ? 238 : 237)], null);
                }
                throw new IllegalArgumentException("no method under index " + index);
        }
    }

    /** The id of a resource by name and type, in pkg or else the context's package; 0 if none. */
    private static int identifier(Object context, Object name, String type, String pkg) {
        Context c = (Context) context;
        return c.getResources().getIdentifier((String) name, type, pkg == null ? c.getPackageName() : pkg);
    }

    private static int pixelSize(Object context, Object name, String type, String pkg) {
        int id = identifier(context, name, type, pkg);
        return id == 0 ? 0 : ((Context) context).getResources().getDimensionPixelSize(id);
    }

    /** A field of the object, or a static field where a Class is given, walking up superclasses. */
    private static Field field(Object owner, String name) throws NoSuchFieldException {
        for (Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Object get(Object owner, String name) throws ReflectiveOperationException {
        return field(owner, name).get(owner instanceof Class ? null : owner);
    }

    private static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        field(owner, name).set(owner instanceof Class ? null : owner, value);
    }

    /** A new instance of a package-private class of org.garlebex.mio.media, by its one constructor. */
    private static Object make(String name, Object... args) throws ReflectiveOperationException {
        Constructor<?> constructor = Class.forName(PACKAGE + name).getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }
}
