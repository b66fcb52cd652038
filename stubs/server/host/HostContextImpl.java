package host;

import android.app.UiModeManager;
import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.Map;

/**
 * Stand-in for the device's system services, on the Robolectric host. The app asks for some
 * services by names that its code hides (they stay opaque text here, see the hidden-string
 * stand-in); the host answers such a name with the service that the app's code casts the answer
 * to. Every other name is answered as the device answers it.
 */
@Implements(className = "android.app.ContextImpl")
public class HostContextImpl extends ShadowContextImpl {
    /** Hidden service name, as the app's code asks for it, and the service class its code expects. */
    static final Map<String, Class<?>> SERVICES_ASKED_BY_HIDDEN_NAME = Map.of(
            // SplashActivity.onCreate: "... as UiModeManager"
            "ScKit-9e3bee2c93a02dd4ef6efe8c808a2c4f", UiModeManager.class);

    @RealObject
    private Context realContext;

    @Implementation
    @Override
    protected Object getSystemService(String name) {
        Class<?> service = SERVICES_ASKED_BY_HIDDEN_NAME.get(name);
        if (service != null) {
            return realContext.getSystemService(service);
        }
        return super.getSystemService(name);
    }
}
