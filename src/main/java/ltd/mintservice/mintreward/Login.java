/*
 * Signs the user in to the rewards service by email and password, Facebook or Google, and links to
 * Home and Register. The email button validates both fields, hides itself, shows the progress
 * dialog and posts the credentials with any stored device id through ApiClient.fetchItems. The
 * Facebook and Google buttons start each provider's sign-in activity for a result.
 * onActivityResult then sends the Google account to ApiClient.register, or hands any other request
 * code to the callbacks registered for Facebook. Device id, country code and referrer are read
 * once from preferences in onCreate and reused by every path.
 */
package ltd.mintservice.mintreward;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.Validate;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginManagerCallback;
import com.facebook.login.LoginManagerStaticCallback;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.SignInModeTable;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInCommon;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;

import games.madshock.ms.R;

import app.feed.ApiClient;
import app.ui.AppConfig;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import ltd.mintservice.mintreward.helper.Popup;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends BaseActivity {


    public android.widget.EditText passwordField;
    public android.widget.EditText emailField;
    public android.app.ProgressDialog progressDialog;
    public android.widget.ImageView loginButton;
    /**
     * Read from the "dtkID", "cc" and "rfb" preferences in onCreate. deviceId and countryCode may
     * be null, while referrer falls back to "none".
     */
    public String deviceId;
    public String countryCode;
    public String referrer;

    /**
     * Set only when the Facebook button runs. While it is null, onActivityResult dispatches
     * nothing for non-Google request codes.
     */
    public CallbackManager callbackManager;
    public SharedPreferences preferences;


    @SuppressLint("ApplySharedPref")
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext());



        deviceId = preferences.getString("dtkID", null);
        countryCode = preferences.getString("cc", null);
        referrer = preferences.getString("rfb", "none");

        loginButton = findViewById(R.id.login_button);
        passwordField = findViewById(R.id.login_password);
        emailField = findViewById(R.id.login_email);
        // A single indeterminate dialog is shared by email and Google sign-in. Both paths show it
        // before their network call and pass it on to ApiClient.
        progressDialog = new android.app.ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.authing));
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.text.Editable eEmail = emailField.getText();
                android.text.Editable ePassword = passwordField.getText();
                // If either field returns null text, the click ends silently and no error is
                // shown.
                if (eEmail == null || ePassword == null)
                    return;
                String email = eEmail.toString();
                String password = ePassword.toString();

                //validate
                boolean valid = true;

                // Both checks run before returning, so both fields can show errors at once.
                // setError(null) clears a message left from an earlier attempt.
                if (email.isEmpty() || !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    emailField.setError(getString(R.string.enteremail));
                    valid = false;
                } else {
                    emailField.setError(null);
                }
                // The length bounds are inclusive. "abc12" (5 characters) and a 21-character
                // password are rejected, while 6 to 20 characters pass, so the isEmpty test adds
                // nothing beyond the length check.
                if (password.isEmpty() || password.length() < 6 || password.length() > 20) {
                    passwordField.setError(getString(R.string.passlimit));
                    valid = false;
                } else {
                    passwordField.setError(null);
                }

                if (!valid)
                    return;
                // The button is hidden and the dialog shown before the request. Both are then
                // passed into fetchItems with the Home and Forget classes.
                loginButton.setVisibility(View.GONE);
                progressDialog.show();


                java.util.HashMap<String, String> post = new java.util.HashMap<>();
                post.put("email", email);
                post.put("password", password);

                // "did" is sent only when a device id was stored. Otherwise the post holds just
                // email and password.
                if(deviceId!=null )
                    post.put("did", deviceId);


                //do login stuff
                ApiClient.fetchItems(
                        AppConfig.siteUrl,
                        Login.this,
                        post,
                        progressDialog,
                        Home.class,
                        loginButton,
                        Forget.class);
                // The "oreload" flag is set as soon as the request is handed off, not when it
                // succeeds.
                preferences.edit().putBoolean("oreload", true).apply();

            }
        });

        //facebook auth
        findViewById(R.id.login_f).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                CallbackManagerImpl.RequestCodeOffset requestCodeOffset = CallbackManagerImpl.RequestCodeOffset.Login;
                LoginManager loginManager = LoginManager.getInstance();
                Activity activity = Login.this;
                Collection<String> permissions = Arrays.asList("email", "public_profile");
                if (permissions != null) {
                    for (String permission : permissions) {
                        // The loop throws for any permission that LoginManager.isPublishPermission
                        // flags, before any request is built or any activity started.
                        if (LoginManager.isPublishPermission(permission)) {
                            throw new FacebookException(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
                                    permission));
                        }
                    }
                }
                //build the read permission login request
                LoginClient.Request request = new LoginClient.Request(loginManager.loginBehavior,
                        Collections.unmodifiableSet(permissions != null ? new HashSet<>(permissions) : new HashSet<>()),
                        loginManager.defaultAudience, loginManager.authType, FacebookSdk.getApplicationId(), UUID.randomUUID().toString());
                // request.isRerequest takes the value of AccessToken.isCurrentAccessTokenActive(). It is later written into
                // the log extras as "isReauthorize".
                request.isRerequest = AccessToken.isCurrentAccessTokenActive();
                Validate.notNull(activity, "activity");
                // Logging is optional and is skipped when there is no logger. A JSONException
                // while building the extras only leaves "6_extras" unset, and the start event is
                // sent only when FacebookSdk.getAutoLogAppEventsEnabled() is true.
                LoginLogger loginLogger = LoginManager.LoginLoggerHolder.getLogger(activity);
                if (loginLogger != null) {
                    Bundle loggerBundle = LoginLogger.newAuthorizationLoggingBundle(request.authId);
                    try {
                        JSONObject extras = new JSONObject();
                        extras.put("login_behavior", request.loginBehavior.toString());
                        extras.put("request_code", LoginClient.getLoginRequestCode());
                        extras.put("permissions", TextUtils.join(",", request.permissions));
                        extras.put("default_audience", request.defaultAudience.toString());
                        extras.put("isReauthorize", request.isRerequest);
                        if (loginLogger.facebookVersion != null) {
                            extras.put("facebookVersion", loginLogger.facebookVersion);
                        }
                        loggerBundle.putString("6_extras", extras.toString());
                    } catch (JSONException ignored) {}
                    InternalAppEventsLogger eventsLogger = loginLogger.appEventsLogger;
                    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                        eventsLogger.loggerImpl.logEventImplicitly("fb_mobile_login_start", null, loggerBundle);
                    }
                }
                // Registers a callback through CallbackManagerImpl.registerStaticCallback under
                // requestCodeOffset.toRequestCode() before the sign-in activity starts.
                // onActivityResult falls back to the static CallbackManagerImpl.staticCallbacks map
                // for codes missing from the instance map.
                CallbackManagerImpl.registerStaticCallback(requestCodeOffset.toRequestCode(), new LoginManagerStaticCallback(loginManager));
                Intent intent = new Intent();
                // The intent targets FacebookActivity explicitly and uses the login behavior as
                // its action. The request is wrapped in a bundle under the
                // "com.facebook.LoginFragment:Request" key.
                intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity.class);
                intent.setAction(request.loginBehavior.toString());
                Bundle requestBundle = new Bundle();
                requestBundle.putParcelable("request", request);
                intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
                boolean started = false;
                // The activity is started only when the intent resolves. An unresolvable intent
                // and an ActivityNotFoundException both leave started false.
                if (FacebookSdk.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
                    try {
                        activity.startActivityForResult(intent, LoginClient.getLoginRequestCode());
                        started = true;
                    } catch (ActivityNotFoundException ignored) {}
                }
                // On failure, an error result is reported through loginManager.logCompleteLogin,
                // and the same exception is then thrown out of onClick.
                if (!started) {
                    FacebookException exception = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                    loginManager.logCompleteLogin(activity, LoginClient.Result.Code.ERROR, null, exception, false, request);
                    throw exception;
                }

                //register the login callback on a new callback manager
                callbackManager = new CallbackManagerImpl();
                LoginManager callbackLoginManager = LoginManager.getInstance();
                FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {};
                // The instanceof check always passes here, since callbackManager was just created
                // as a CallbackManagerImpl. loginCallback is then stored in its callbacks map,
                // where onActivityResult looks up the received request code.
                if (!(callbackManager instanceof CallbackManagerImpl)) {
                    throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
                }
                CallbackManagerImpl managerImpl = (CallbackManagerImpl) callbackManager;
                LoginManagerCallback loginCallback = new LoginManagerCallback(callbackLoginManager, callback);
                Validate.notNull(loginCallback, "callback");
                managerImpl.callbacks.put(requestCodeOffset.toRequestCode(), loginCallback);
            }
        });

        //-------------------------------------------
        //Google auth
        findViewById(R.id.login_g).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from the default options and rebuilds them with the web client id from
                // resources. The scopes are copied into a new set, so the defaults themselves are
                // not changed.
                GoogleSignInOptions defaults = GoogleSignInOptions.DEFAULT_SIGN_IN;
                Preconditions.checkNotNull(defaults);
                Set scopes = new HashSet<>(defaults.scopes);
                String existingClientId = defaults.serverClientId;
                Account account = defaults.account;
                Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionsByType(defaults.extensions);
                String clientId = getString(R.string.default_web_client_id);
                Preconditions.checkNotEmpty(clientId);
                // The call receives whether the client id already in the defaults equals the
                // resource id, along with a message naming the conflict. A null existing id always
                // satisfies the condition.
                Preconditions.checkArgument(existingClientId == null || existingClientId.equals(clientId), "two different server client ids provided");
                scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
                // When both games scopes are present, games lite is dropped. Open id is then added
                // whenever there is no account or the set is non-empty, and since email was just
                // added the set is never empty, so open id is always added.
                if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES) && scopes.contains(GoogleSignInOptions.SCOPE_GAMES_LITE)) {
                    scopes.remove(GoogleSignInOptions.SCOPE_GAMES_LITE);
                }
                if (account == null || !scopes.isEmpty()) {
                    scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
                }
                ArrayList scopeList = new ArrayList<>(scopes);
                // Apart from the value 3 and the true flag, every argument other than scopes and
                // client id is copied from the defaults.
                GoogleSignInOptions gso = new GoogleSignInOptions(3, scopeList, account, true, defaults.serverAuthCodeRequested, defaults.forceCodeForRefreshToken,
                        clientId, defaults.hostedDomain, extensions, defaults.logSessionId);
                Preconditions.checkNotNull(gso);
                GoogleSignInClient gsoClient = new GoogleSignInClient(Login.this, gso);
                Context clientContext = gsoClient.context;
                Intent intent;
                // gsoClient.getSignInMode() is 1-based, hence the minus one when indexing
                // SignInModeTable.modes. Case 1 tags GoogleSignInCommon.getSignInIntent's intent
                // with the APPAUTH_SIGN_IN action, case 2 keeps it unchanged, and any other value
                // tags it with NO_IMPL.
                switch (SignInModeTable.modes[gsoClient.getSignInMode() - 1]) {
                    case 1:
                        {
                            GoogleSignInCommon.logger.d("getFallbackSignInIntent()");
                            intent = GoogleSignInCommon.getSignInIntent(clientContext, gsoClient.apiOptions);
                            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                            break;
                        }
                    case 2:
                        intent = GoogleSignInCommon.getSignInIntent(clientContext, gsoClient.apiOptions);
                        break;
                    default:
                        {
                            GoogleSignInCommon.logger.d("getNoImplementationSignInIntent()");
                            intent = GoogleSignInCommon.getSignInIntent(clientContext, gsoClient.apiOptions);
                            intent.setAction("com.google.android.gms.auth.NO_IMPL");
                            break;
                        }
                }

                // The request code 231 must match the check at the top of onActivityResult, which
                // sends this result down the Google path.
                startActivityForResult(intent, 231);

            }
        });

        //links
        findViewById(R.id.login_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens Home and finishes, so Login does not stay on the back stack behind it.
                startActivity(new android.content.Intent(Login.this, Home.class));
                finish();
            }
        });
        findViewById(R.id.login_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Register replaces Login in the same way, by starting it and then finishing.
                startActivity(new android.content.Intent(Login.this, Register.class));
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final android.content.Intent data) {
        // Code 231 is the Google result, and every other code is offered to the Facebook
        // callbacks. super.onActivityResult runs at the end unless the Google branch returns early
        // because it has no account.
        if (requestCode == 231) {
            //google login
            try {
                progressDialog.show();
                GoogleSignInResult result = GoogleSignInCommon.getSignInResultFromIntent(data);

                GoogleSignInAccount account = result.signInAccount;
                Task<GoogleSignInAccount> task = null;
                // A successful status with an account becomes a completed task; otherwise a failed
                // task is built holding the error from ApiExceptionUtil.fromStatus. task.getResult
                // is given that exception class, which the catch below handles by dismissing the
                // dialog and toasting e.mStatus.statusMessage.
                if (result.status.isSuccess() && account != null) {
                    task = Tasks.forResult(account);
                } else {
                    ApiException error = ApiExceptionUtil.fromStatus(result.status);

                    TaskImpl failedTask = new TaskImpl();
                    failedTask.setException(error);
                    task = failedTask;
                }
                account = task.getResult(ApiException.class);
                if (account == null)
                    return;
                // account.email, the stored referrer, device id and country code go to
                // ApiClient.register, together with the dialog, button, the Home and Popup classes
                // and the error text. "oreload" is set once the call is handed off.
                ApiClient.register(AppConfig.siteUrl, Login.this,
                        account.email,
                        referrer,
                        progressDialog, Home.class, loginButton, deviceId, countryCode, Popup.class,
                        getString(R.string.login_error));
                preferences.edit().putBoolean("oreload", true).apply();
            } catch (ApiException e) {
                progressDialog.dismiss();
                android.widget.Toast.makeText(Login.this, getString(R.string.login_error) + ": " + e.mStatus.statusMessage, android.widget.Toast.LENGTH_LONG).show();
            }

        } else {
            // Non-Google results are dispatched only when data is non-null and a Facebook attempt
            // has created callbackManager. The instance map is checked first, then the static
            // CallbackManagerImpl.staticCallbacks map while holding the lock on
            // CallbackManagerImpl.class.
            if (data != null && callbackManager != null) {
                CallbackManagerImpl callbackManagerImpl = (CallbackManagerImpl) callbackManager;
                CallbackManagerImpl.Callback func = callbackManagerImpl.callbacks.get(requestCode);
                if (func != null) {
                    func.onActivityResult(resultCode, data);
                } else {
                    CallbackManagerImpl.Callback staticFunc;
                    synchronized (CallbackManagerImpl.class) {
                        staticFunc = CallbackManagerImpl.staticCallbacks.get(requestCode);
                    }
                    if (staticFunc != null) {
                        staticFunc.onActivityResult(resultCode, data);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back never returns to a previous screen here. Like the home link, it opens Home and closes
     * Login.
     */
    @Override
    public void onBackPressed() {
        startActivity(new android.content.Intent(Login.this, Home.class));
        finish();
    }
}
