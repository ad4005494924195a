/*
 * Base class through which a game drives one channel. init stores the activity and result
 * listener, registers any queued lifecycle listeners on the Application, clears the shared state
 * and passes it to the subclass's onInit. The public calls then forward to abstract on* methods,
 * handing over the same WeltaNiaState object each time. The subclass answers through the protected
 * success and failure helpers, which all pass an event name to the game's listener. init must run
 * first, because those helpers use the listener that init sets.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.event.WeltaNiaListener;

import java.util.ArrayList;
import java.util.List;

/** The game binds its activity and listener with init, then calls login, pay and the rest. */
public abstract class WeltaNiaChannel {
    /**
     * Set only by init and left for subclasses to use; it is null until then.
     */
    protected Activity activity;
    /**
     * One object for the channel's whole life. setSdkCode changes it in place, so a reference
     * taken from getState sees later codes.
     */
    private final WeltaNiaState state = new WeltaNiaState();
    /**
     * Filled through addOnLifecycleListener, but read only when init runs.
     */
    private final List<BRLifecycleListener> lifecycleListeners = new ArrayList<>();
    /**
     * Null until init, so any report sent before init throws NullPointerException.
     */
    private WeltaNiaListener listener;

    public WeltaNiaState getState() {
        return state;
    }

    public void init(Activity activity, WeltaNiaListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Registration happens before onInit is called, so a listener added from onInit or later
        // misses this loop.
        for (BRLifecycleListener lifecycleListener : lifecycleListeners) {
            activity.getApplication().registerActivityLifecycleCallbacks(lifecycleListener);
        }
        // Clears any code left by an earlier init before onInit gets the state, so a subclass that
        // registers nothing leaves both values null.
        setSdkCode(null, null); // each channel registers its own
        onInit(state);
    }

    /**
     * login and switchAccount share onLogin; the flag is the only thing that tells the subclass
     * which of the two the game asked for.
     */
    public void login() { onLogin(false); }
    public void switchAccount() { onLogin(true); }
    /**
     * upRole, pay and logout pass the shared state, so the subclass can read the sdk code it
     * registered during onInit.
     */
    public void upRole(WeltaNiaRole role) { onUpRole(state, role); }
    public void pay(WeltaNiaPay pay) { onPayment(state, pay); }
    public void logout() { onLogout(state); }
    public void exit() { onExit(); }
    public void floating(boolean open) { onFloating(open); }

    protected void addOnLifecycleListener(BRLifecycleListener lifecycleListener) {
        lifecycleListeners.add(lifecycleListener);
    }

    protected void setSdkCode(String code, String name) {
        state.setSdkCode(code, name);
    }

    /**
     * Turns null into an empty string and anything else into its String.valueOf text, so 5 becomes
     * "5" and a missing value becomes "".
     */
    protected String fmtNull(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Each helper fixes the event name the listener receives. Login and switch successes pass the
     * username as data, failures pass the channel's message, and the rest pass null.
     */
    protected void onInitSuccess() { report("init", true, null); }
    protected void onInitFailure(String msg) { report("init", false, msg); }
    protected void onLoginSuccess(String username) { report("login", true, username); }
    protected void onLoginFailure(String msg) { report("login", false, msg); }
    protected void onSwitchSuccess(String username) { report("switch", true, username); }
    /**
     * Logout reports no data in either case. There is no helper for a failed switch or a failed
     * role upload.
     */
    protected void onLogoutSuccess() { report("logout", true, null); }
    protected void onLogoutFailure() { report("logout", false, null); }
    protected void onUpRoleSuccess() { report("upRole", true, null); }
    protected void onPaymentSuccess() { report("payment", true, null); }
    protected void onPaymentFailure(String msg) { report("payment", false, msg); }
    protected void onExitSuccess() { report("exit", true, null); }
    protected void onExitCancel() { report("exit", false, null); }

    /**
     * Every helper ends here, so the listener runs on whatever thread the subclass calls the
     * helper from.
     */
    private void report(String event, boolean success, String data) {
        listener.onResult(event, success, data);
    }

    public abstract void onInit(WeltaNiaState state);
    public abstract void onLogin(boolean isSwitch);
    public abstract void onUpRole(WeltaNiaState state, WeltaNiaRole role);
    public abstract void onPayment(WeltaNiaState state, WeltaNiaPay pay);
    public abstract void onLogout(WeltaNiaState state);
    public abstract void onExit();
    public abstract void onFloating(boolean open);
    /**
     * Nothing in this class calls these last three, so whoever owns the activity must forward
     * these callbacks to the channel.
     */
    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    public abstract void onConfiguration(Configuration newConfig);
}
