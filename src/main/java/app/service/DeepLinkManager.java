/*
 * Resolves the link an app launch carried and acts on it. getDeeplink asks Database for a dynamic
 * link in the intent and chains createDeeplinkCallback, which picks a URI, stores it in
 * deeplinkUri and passes it to handleDeeplink. handleDeeplink hands any discount code in the
 * link's query to UserProfileService. deeplinkUri keeps its value until clearDeeplink runs, so
 * getDeeplinkUri returns the last link stored, even from an earlier launch.
 */
package app.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import at.dalvinix.R;

import app.alert.ReceiverTarget;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.core.Database;

import app.net.AsyncTaskExecutor;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeepLinkManager {
    private static final Logger logger = LoggerFactory.getLogger(DeepLinkManager.class);
    private final UserProfileService userService;
    private final Database configService;
    private final FriendsRepository friendsRepository;

    /**
     * Maps a key string to a target class. It is filled only in the constructor, and only when the
     * friends feature is enabled; registerKeyClass keeps the first class given for a key.
     */
    private Map<String, Class> registeredKeyClasses = new HashMap<>();
    private Uri deeplinkUri;

    public DeepLinkManager(Context context, Database configService, UserProfileService userService, FriendsRepository friendsRepository) {
        this.configService = configService;
        this.userService = userService;
        this.friendsRepository = friendsRepository;

        if (friendsRepository.isFriendsFeatureEnabled()) {
            // Both friends keys come from string resources and map to the same ReceiverTarget
            // class.
            registerKeyClass(context.getResources().getString(R.string.key_friends), ReceiverTarget.class);
            registerKeyClass(context.getResources().getString(R.string.key_friends_unresolved), ReceiverTarget.class);
        }
    }

    /**
     * Builds the continuation for getDeeplink; it captures the intent so that it can fall back to
     * the intent's extras and data when the dynamic link lookup finds nothing.
     */
    private Continuation<Uri, Uri> createDeeplinkCallback(final Intent intent) {
        return new Continuation<Uri, Uri>() {
            @Override
            public Uri then(Task<Uri> task) {
                // A failed lookup makes the continuation return null, but the stored deeplinkUri
                // keeps whatever value it had before.
                if (!task.isSuccessful()) {
                    logger.error("Error on get deeplink!", task.getException());
                    return null;
                }
                Uri resolvedDeeplink = task.getResult();
                try {

                    // Sources are tried in order: the dynamic link result, then an "action" extra
                    // resolved through Database, then the intent's data URI, which may itself be
                    // null.
                    if (resolvedDeeplink != null) {

                        deeplinkUri = resolvedDeeplink;
                    } else if (intent.getStringExtra("action") != null) {
                        Uri uri = Uri.parse(intent.getStringExtra("action"));

                        // Tasks.await blocks until resolution finishes; if it throws, the
                        // assignment never happens and deeplinkUri keeps its previous value.
                        deeplinkUri = Tasks.await(configService.resolveLink(uri));

                        if (deeplinkUri == null) {
                            // If resolution yields null, the parsed extra is used as it stands.
                            deeplinkUri = uri;
                        }
                    } else {
                        deeplinkUri = intent.getData();
                    }

                } catch (Exception e) {
                    logger.error("Error on set referrerId", e);
                }
                // This also runs after a caught exception, so a link stored earlier can be handled
                // a second time.
                if (deeplinkUri != null) {
                    logger.debug("Apps started with deeplink! " + deeplinkUri);
                    handleDeeplink(deeplinkUri);
                }
                return deeplinkUri;
            }
        };
    }

    private void registerKeyClass(String key, Class clazz) {
        if (registeredKeyClasses.get(key) == null) {
            registeredKeyClasses.put(key, clazz);
        }
    }

    public void handleDeeplink(Uri uri) {
        if (uri == null) {
            return;
        }
        String uriString = uri.toString();
        uri = Uri.parse(uriString.replace("/#", "").replace("#/", ""));

        // getBooleanQueryParameter is false when "code" is missing or equals "false" or "0", so
        // codes with those values are not stored.
        if(uri.getBooleanQueryParameter("code",false)){
            userService.storeDiscountCode(uri.getQueryParameter("code"));

        }


    }

    public Task<Uri> getDeeplink(Intent intent) {
        // The continuation runs on an AsyncTaskExecutor, and the returned task completes with the
        // URI that the callback picked.
        return configService.getDynamicLink(intent)
                .continueWith(new AsyncTaskExecutor(), createDeeplinkCallback(intent));

    }

    public Uri getDeeplinkUri() {
        return deeplinkUri;
    }

    public Task<Uri> resolveDeeplink(Uri uri) {
        return configService.resolveLink(uri);
    }


    public void clearDeeplink() {
        // Only resets the stored link; it does not undo the discount code already stored by
        // handleDeeplink.
        deeplinkUri = null;
    }


}
