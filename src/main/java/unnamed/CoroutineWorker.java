/*
 * Packs many small coroutine bodies into one two-argument suspend lambda, and a byte stage code
 * picks which body runs. invoke hands its arguments to create, which builds a fresh instance for
 * the same stage holding the captured receiver and argument. invokeSuspend is then called on that
 * instance with Unit and switches on the stage. The bodies copy a SQLite file and list its tables,
 * hash a file, build an OAuth authorization intent with PKCE, build a playback queue from a
 * folder, publish or prune state-flow data, and show toasts or a progress notification. Each one
 * reads only the receiver and argument set before it runs.
 */
package unnamed;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import biz.priradex.android.filemanager.ops.FileOperationService;
import biz.priradex.android.filemanager.playback.PlaybackService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.Preconditions;

import sun.misc.Unsafe;

public final class CoroutineWorker extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which of the bundled coroutine bodies runs.
    public final byte stage;

    /**
     * First captured value of the body. Stages whose create copies the value passed to create put
     * the lambda's incoming first parameter here. The other stages keep the value captured at
     * construction. Only create writes it after construction.
     */
    public Object receiver;

    /**
     * Second captured value, fixed at construction. Its type depends on the stage, and each stage
     * casts it to its own type in invokeSuspend.
     */
    public final Object argument;

    /**
     * Captures both values up front. create uses it for stages whose receiver is a captured object
     * rather than the lambda's incoming parameter.
     */
    public CoroutineWorker(final Object receiver, final Object argument, final Continuation continuation, final byte stage) {
        super(2, continuation);
        this.receiver = receiver;
        this.argument = argument;
        this.stage = stage;
    }

    /**
     * Leaves receiver unset so that create can store the lambda's incoming parameter there right
     * after construction.
     */
    public CoroutineWorker(final Object argument, final Continuation continuation, final byte stage) {
        super(2, continuation);
        this.argument = argument;
        this.stage = stage;
    }

    @Override
    public final Continuation create(final Object receiver, final Continuation continuation) {
        // Each branch rebuilds the lambda for its own stage. Branches that call the three-argument
        // constructor and then assign receiver take the value passed in, so the body sees the
        // lambda parameter. Branches that pass this.receiver ignore that parameter and reuse the
        // captured object.
        switch (this.stage) {
            case 21: {
                return new CoroutineWorker((String) this.receiver, (Context) argument, continuation, (byte) 21);
            }
            case 16: {
                return new CoroutineWorker((Context) this.receiver, (PermissionRequester) argument, continuation, (byte) 16);
            }
            case 17: {
                return new CoroutineWorker((SessionViewModel) this.receiver, (List) argument, continuation, (byte) 17);
            }
            case 11: {
                final CoroutineWorker coroutineWorker = new CoroutineWorker((Placeholder) argument, continuation, (byte) 11);
                coroutineWorker.receiver = receiver;
                return coroutineWorker;
            }
            case 6: {
                return new CoroutineWorker((UserDataStore) this.receiver, (StateValue) argument, continuation, (byte) 6);
            }
            case 4: {
                return new CoroutineWorker((FileEntry) this.receiver, (String) argument, continuation, (byte) 4);
            }
            // Reached for stage 22 and any stage not listed. It always produces a stage 22
            // instance, so an unknown code quietly runs the default body.
            default: {
                return new CoroutineWorker((Context) this.receiver, (StateValue) argument, continuation, (byte) 22);
            }
            case 20: {
                final CoroutineWorker coroutineWorker2 = new CoroutineWorker((PlaybackMode) argument, continuation, (byte) 20);
                coroutineWorker2.receiver = receiver;
                return coroutineWorker2;
            }
            case 15: {
                return new CoroutineWorker((AuthConfigSource) this.receiver, (AuthResultHolder) argument, continuation, (byte) 15);
            }
            case 0: {
                return new CoroutineWorker((PlaybackController) this.receiver, (File) argument, continuation, (byte) 0);
            }
            case 19: {
                final CoroutineWorker coroutineWorker3 = new CoroutineWorker((ContentTypeInfo) argument, continuation, (byte) 19);
                coroutineWorker3.receiver = receiver;
                return coroutineWorker3;
            }
            case 2: {
                final CoroutineWorker coroutineWorker4 = new CoroutineWorker((BrowserSessionHolder) argument, continuation, (byte) 2);
                coroutineWorker4.receiver = receiver;
                return coroutineWorker4;
            }
            case 13: {
                final CoroutineWorker coroutineWorker5 = new CoroutineWorker((ContentSync) argument, continuation, (byte) 13);
                coroutineWorker5.receiver = receiver;
                return coroutineWorker5;
            }
            case 1: {
                return new CoroutineWorker((Context) this.receiver, (Exception) argument, continuation, (byte) 1);
            }
            case 9: {
                final CoroutineWorker coroutineWorker6 = new CoroutineWorker((Function1) argument, continuation, (byte) 9);
                coroutineWorker6.receiver = receiver;
                return coroutineWorker6;
            }
            case 14: {
                return new CoroutineWorker((ToastRequest) this.receiver, (String) argument, continuation, (byte) 14);
            }
            case 18: {
                final CoroutineWorker coroutineWorker7 = new CoroutineWorker((SessionViewModel) argument, continuation, (byte) 18);
                coroutineWorker7.receiver = receiver;
                return coroutineWorker7;
            }
            case 12: {
                return new CoroutineWorker((Function0) this.receiver, (StateValue) argument, continuation, (byte) 12);
            }
            case 3: {
                final CoroutineWorker coroutineWorker8 = new CoroutineWorker((SizedItem) argument, continuation, (byte) 3);
                coroutineWorker8.receiver = receiver;
                return coroutineWorker8;
            }
            case 8: {
                final CoroutineWorker coroutineWorker9 = new CoroutineWorker((Function0) argument, continuation, (byte) 8);
                coroutineWorker9.receiver = receiver;
                return coroutineWorker9;
            }
            case 10: {
                final CoroutineWorker coroutineWorker10 = new CoroutineWorker((LifecycleObserverWrapper) argument, continuation, (byte) 10);
                coroutineWorker10.receiver = receiver;
                return coroutineWorker10;
            }
            case 7: {
                final CoroutineWorker coroutineWorker11 = new CoroutineWorker((FileListBuilder) argument, continuation, (byte) 7);
                coroutineWorker11.receiver = receiver;
                return coroutineWorker11;
            }
            case 5: {
                final CoroutineWorker coroutineWorker12 = new CoroutineWorker((FileOperationService) argument, continuation, (byte) 5);
                coroutineWorker12.receiver = receiver;
                return coroutineWorker12;
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Every branch does the same thing: create, then run the body with Unit as the resumed
        // result. The casts differ only in the parameter type each stage expects, and a wrong type
        // fails here with a ClassCastException.
        switch (this.stage) {
            case 21: {
                return ((CoroutineWorker) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 16: {
                return ((CoroutineWorker) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 17: {
                return ((CoroutineWorker) this.create((QueryResult) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 11: {
                return ((CoroutineWorker) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                return ((CoroutineWorker) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((CoroutineWorker) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((CoroutineWorker) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 20: {
                return ((CoroutineWorker) this.create((ContentTypeInfoSink) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 15: {
                return ((CoroutineWorker) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 0: {
                return ((CoroutineWorker) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 19: {
                return ((CoroutineWorker) this.create((ContentTypeInfoSink) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((CoroutineWorker) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 13: {
                return ((CoroutineWorker) this.create((List) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((CoroutineWorker) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 9: {
                return ((CoroutineWorker) this.create((ContentTypeInfoSink) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 14: {
                return ((CoroutineWorker) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 18: {
                return ((CoroutineWorker) this.create((Pair) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 12: {
                return ((CoroutineWorker) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((CoroutineWorker) this.create((SizedItem) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                return ((CoroutineWorker) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 10: {
                return ((CoroutineWorker) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                return ((CoroutineWorker) this.create((PathListState) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                return ((CoroutineWorker) this.create((ProgressNotificationData) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.stage) {
            case 21: {
                // Rethrows if the coroutine was resumed with a failure result. The same call opens
                // every other body.
                ResultKt.throwOnFailure(o);
                final File file;
                final InputStream inputStream;
                try {
                    final ConcurrentHashMap entries = FileSources.entries;
                    // Any failure before the copy starts, or an unknown source, yields null
                    // instead of an exception.
                    final FileEntry fileEntry = FileSources.open((String) this.receiver);
                    if (fileEntry == null) {
                        return null;
                    }
                    // The database is copied into the cache folder under the entry's own name.
                    // Opening it again replaces the earlier copy, because FileOutputStream
                    // truncates an existing file.
                    final File dir = new File(((Context) this.argument).getCacheDir(), "sqlite_open");
                    dir.mkdirs();
                    file = new File(dir, fileEntry.getName());
                    inputStream = fileEntry.inputStream();
                } catch (Exception ex) {
                    return null;
                }
                try {
                    // Nested closes: the inner handler closes the output stream on failure and the
                    // outer one closes the input stream. Both streams are closed on success before
                    // the database is opened.
                    try {
                        final FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(fileOutputStream, t);
                            throw t;
                        }
                        fileOutputStream.close();
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(inputStream, t);
                        throw t;
                    }
                    inputStream.close();
                    // Opened read-only so that listing tables never changes the copy.
                    final SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                    final ArrayList<String> list = new ArrayList<>();
                    try {
                        // sqlite_master holds the schema. Only tables and views are kept, sorted
                        // by name, and the first column of each row is the name.
                        final Cursor cursor = sqLiteDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type IN ('table','view') ORDER BY name", null);
                        try {
                            while (cursor.moveToNext()) {
                                list.add(cursor.getString(0));
                            }
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(cursor, t);
                            throw t;
                        }
                        cursor.close();
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(sqLiteDatabase, t);
                        throw t;
                    }
                    sqLiteDatabase.close();
                    // The result pairs the cached copy with the names. Any failure while copying,
                    // opening or querying returns null.
                    return new DatabaseSnapshot(file, list);
                } catch (Exception ex) {
                    return null;
                }
            }
            case 16: {
                ResultKt.throwOnFailure(o);
                final Context context2 = (Context) this.receiver;
                // Runs only while notification permission is missing.
                if (PermissionChecks.checkSelfPermission(context2, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    final SharedPreferences sharedPreferences = context2.getSharedPreferences("permission_flags", Context.MODE_PRIVATE);
                    // The flag is written before the request. This stage therefore asks at most
                    // once per install, even if the user dismisses or denies the prompt.
                    if (!sharedPreferences.getBoolean("notification_permission_asked", false)) {
                        sharedPreferences.edit().putBoolean("notification_permission_asked", true).apply();
                        ((PermissionRequester) this.argument).request(Manifest.permission.POST_NOTIFICATIONS);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ResultKt.throwOnFailure(o);
                final SessionViewModel sessionViewModel = (SessionViewModel) this.receiver;
                // Loading is turned off as the results are published.
                sessionViewModel.loading.setValue(Boolean.FALSE);
                // The list argument is published as is, after loading is switched off.
                sessionViewModel.results.setValue((List) this.argument);
                return Unit.INSTANCE;
            }
            case 11: {
                ResultKt.throwOnFailure(o);
                final CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                throw null;
            }
            case 6: {
                ResultKt.throwOnFailure(o);
                final StateValue stateValue = (StateValue) this.argument;
                // Dispatches the clear action only when the current list has items, so an already
                // empty list causes no dispatch.
                if (!((List) stateValue.getValue()).isEmpty()) {
                    UserDataStore.dispatch((UserDataStore) this.receiver, ClearAction.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ResultKt.throwOnFailure(o);
                final MessageDigest instance;
                final InputStream inputStream2;
                try {
                    // The algorithm name comes from the argument. An unknown name or a source that
                    // cannot be opened returns "-" rather than failing.
                    instance = MessageDigest.getInstance((String) this.argument);
                    inputStream2 = ((FileEntry) this.receiver).inputStream();
                } catch (Exception ex) {
                    return "-";
                }
                try {
                    try {
                        // Reads in 64 KiB chunks and feeds only the bytes actually read. For
                        // example, a 100 000-byte file is fed 65 536 bytes and then 34 464 bytes
                        // before read returns -1.
                        final byte[] array2 = new byte[65536];
                        while (true) {
                            final int read = inputStream2.read(array2);
                            if (read < 0) {
                                break;
                            }
                            instance.update(array2, 0, read);
                        }
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(inputStream2, t);
                        throw t;
                    }
                    inputStream2.close();
                    final byte[] digest = instance.digest();
                    // Each digest byte is rendered by ByteToHex and joined with no separator. A
                    // limit of -1 means no truncation, so the "..." marker is never added. A read
                    // failure after opening also returns "-".
                    return ArraysKt.joinToString(digest, "", "", "", -1, "...", new ByteToHex((byte) 9));
                } catch (Exception ex) {
                    return "-";
                }
            }
            default: {
                ResultKt.throwOnFailure(o);
                final Handler handler2 = MainHandler.handler;
                ((Context) this.receiver).getClass();
                final StateUpdater stateUpdater = new StateUpdater((StateValue) this.argument, (byte) 21);
                // The state update is posted to the main-thread handler rather than done on the
                // calling thread.
                MainHandler.handler.post(new RunnableWrapper(stateUpdater, (byte) 17));
                return Unit.INSTANCE;
            }
            case 20: {
                ResultKt.throwOnFailure(o);
                ((ContentTypeInfoSink) this.receiver).set(Keys.MODE, ((PlaybackMode) this.argument).name());
                return Unit.INSTANCE;
            }
            case 15: {
                final AuthResultHolder authResultHolder = (AuthResultHolder) this.argument;
                ResultKt.throwOnFailure(o);
                // Maps the source to plain endpoints, client id, redirect URI, scope and extra
                // parameters. The request is built from these values below.
                final AuthConfigData config = AuthConfigMapper.toConfig((AuthConfigSource) this.receiver);
                final AuthServiceConfig serviceConfig = new AuthServiceConfig(config.authEndpoint, config.tokenEndpoint, null, null);
                final String clientId = config.clientId;
                final Uri redirectUri = config.redirectUri;
                final Map defaultExtras = new HashMap<>();
                // Fails fast with the given messages if the client id is empty. The response type
                // is the literal "code", so its check always passes.
                Preconditions.checkNotEmpty(clientId, "client ID cannot be null or empty");
                Preconditions.checkNotEmpty("code", "expected response type cannot be null or empty");
                final SecureRandom secureRandom = new SecureRandom();
                final byte[] bytes = new byte[16];
                secureRandom.nextBytes(bytes);
                // Flag 11 combines URL_SAFE, NO_WRAP and NO_PADDING. The 16 random bytes become a
                // 22-character state value that can go in a query string without escaping.
                final String encodeToString = Base64.encodeToString(bytes, 11);
                if (encodeToString != null) {
                    Preconditions.checkNotEmpty(encodeToString, "state cannot be empty if defined");
                }
                final SecureRandom secureRandom2 = new SecureRandom();
                final byte[] bytes2 = new byte[16];
                secureRandom2.nextBytes(bytes2);
                // The nonce is built the same way as state, from a separate 16 random bytes.
                final String encodeToString2 = Base64.encodeToString(bytes2, 11);
                if (encodeToString2 != null) {
                    Preconditions.checkNotEmpty(encodeToString2, "nonce cannot be empty if defined");
                }
                final Pattern verifierPattern = PkceUtils.VERIFIER_PATTERN;
                final SecureRandom secureRandom3 = new SecureRandom();
                final byte[] bytes3 = new byte[64];
                secureRandom3.nextBytes(bytes3);
                // 64 random bytes give an 86-character unpadded URL-safe verifier, which
                // PkceUtils.checkVerifier then validates.
                String codeVerifier = Base64.encodeToString(bytes3, 11);
                String codeChallenge;
                String challengeMethod;
                if (codeVerifier != null) {
                    PkceUtils.checkVerifier(codeVerifier);
                    try {
                        final MessageDigest instance2 = MessageDigest.getInstance("SHA-256");
                        instance2.update(codeVerifier.getBytes("ISO_8859_1"));
                        // The challenge is the URL-safe Base64 of the SHA-256 digest of the
                        // verifier's single-byte encoding.
                        codeChallenge = Base64.encodeToString(instance2.digest(), 11);
                    }
                    catch (NoSuchAlgorithmException ex8) {
                        final Object[] array3 = { ex8 };
                        final Logger e2 = Logger.getInstance();
                        e2.log(5, (Throwable) null, "SHA-256 is not supported on this device! Using plain challenge", array3);
                        // Without SHA-256 the challenge is the verifier itself. The method probe
                        // below then leaves the method at "plain" to match.
                        codeChallenge = codeVerifier;
                    }
                    catch (UnsupportedEncodingException ex9) {
                        final Object[] array4 = { ex9 };
                        final Logger e3 = Logger.getInstance();
                        e3.log(6, (Throwable) null, "ISO-8859-1 encoding not supported on this device!", array4);
                        Logs.warning("ISO-8859-1 encoding not supported", ex9);
                        // Without that encoding no request is built, and the body returns null.
                        return null;
                    }
                    // Defaults to "plain" and upgrades to "S256" only when SHA-256 is available.
                    // This keeps the method consistent with how the challenge was made above.
                    challengeMethod = "plain";
                    try {
                        MessageDigest.getInstance("SHA-256");
                        challengeMethod = "S256";
                    }
                    catch (NoSuchAlgorithmException ex7) {
                        // SHA-256 missing: keep the plain method
                    }
                }
                else {
                    codeVerifier = null;
                    codeChallenge = null;
                    challengeMethod = null;
                }
                final String scope = config.scope;
                String joinedScopes;
                // An empty or null scope sends no scope parameter at all.
                if (TextUtils.isEmpty(scope)) {
                    joinedScopes = null;
                }
                else {
                    // Splits on runs of spaces so that repeated spaces give no empty scopes. For
                    // example, "openid  email" becomes openid and email before Joiner rejoins
                    // them.
                    final String[] split = scope.split(" +");
                    String[] array5;
                    if (split == null) {
                        array5 = new String[0];
                    }
                    else {
                        array5 = split;
                    }
                    joinedScopes = Joiner.join(Arrays.asList(array5));
                }
                // Works on a copy so that the config's own map is not changed when prompt is
                // removed.
                final Map linkedHashMap2 = new LinkedHashMap<>(config.extraParams);
                // prompt has a dedicated request field, so it is taken out of the extras. If
                // present it must not be empty.
                final String prompt = (String) linkedHashMap2.remove("prompt");
                if (prompt != null) {
                    Preconditions.checkNotEmpty(prompt, "prompt must be null or non-empty");
                }
                // The remaining extras are checked against the built-in parameter names. With none
                // left, an empty map is used.
                final Map extras = !linkedHashMap2.isEmpty()
                        ? MapUtils.checkAdditionalParams(linkedHashMap2, AuthorizationRequest.BUILT_IN_PARAMS)
                        : defaultExtras;
                // Response type "code" with the state, nonce and PKCE values built above. The
                // extras are wrapped in an unmodifiable copy.
                final AuthorizationRequest authorizationRequest = new AuthorizationRequest(serviceConfig, clientId, "code", redirectUri, null, null, prompt, null, joinedScopes, encodeToString, encodeToString2, codeVerifier, codeChallenge, challengeMethod, null, null, null, Collections.unmodifiableMap(new HashMap<>(extras)));
                final AuthResult authResult2 = (AuthResult) authResultHolder.service.getValue();
                final BrowserConnection connection = authResult2.connection;
                final CountDownLatch countDownLatch = (CountDownLatch) connection.latch;
                try {
                    // Waits at most one second for the browser connection and goes on whether or
                    // not it has connected by then.
                    countDownLatch.await(1L, TimeUnit.SECONDS);
                }
                catch (InterruptedException ex10) {
                    final Logger e4 = Logger.getInstance();
                    e4.log(4, (Throwable) null, "Interrupted while waiting for browser connection", new Object[0]);
                    // On interrupt the latch is released so that no other waiter on it stays
                    // blocked.
                    countDownLatch.countDown();
                }
                // A null client means the browser service did not connect in time, so no custom
                // tabs session is made.
                final CustomTabsClient customTabsClient = (CustomTabsClient) ((AtomicReference) connection.clientRef).get();
                SessionHolder sessionHolder;
                if (customTabsClient != null) {
                    final CustomTabsService customTabsService = customTabsClient.service;
                    final CustomTabsCallbackStub callbackStub = new CustomTabsCallbackStub();
                    callbackStub.attachInterface(callbackStub, "android.support.customtabs.ICustomTabsCallback");
                    new Handler(Looper.getMainLooper());
                    boolean created;
                    try {
                        // A remote failure counts as no session, the same as newSession returning
                        // false.
                        created = ((CustomTabsServiceProxy) customTabsService).newSession(callbackStub);
                    }
                    catch (RemoteException ex) {
                        created = false;
                    }
                    sessionHolder = created ? new SessionHolder(customTabsService, callbackStub, customTabsClient.componentName) : null;
                    if (sessionHolder == null) {
                        final Logger e5 = Logger.getInstance();
                        e5.log(5, (Throwable) null, "Failed to create custom tabs session through custom tabs client", new Object[0]);
                        sessionHolder = null;
                    }
                }
                else {
                    sessionHolder = null;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // With a session, the intent is pinned to the session's browser package and
                // carries the session callback binder.
                if (sessionHolder != null) {
                    intent.setPackage(((ComponentName) sessionHolder.componentName).getPackageName());
                    final CustomTabsCallbackStub sessionCallback = (CustomTabsCallbackStub) sessionHolder.callback;
                    final Bundle bundle = new Bundle();
                    bundle.putBinder("android.support.customtabs.extra.SESSION", sessionCallback);
                    intent.putExtras(bundle);
                }
                // The session extra is always present, holding a null binder when there is no
                // session. It marks the intent for a custom tab either way.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    final Bundle bundle2 = new Bundle();
                    bundle2.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle2);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.putExtras(new Bundle());
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                final BrowserInfo browser = authResult2.browser;
                if (browser != null) {
                    final Boolean useCustomTab = browser.useCustomTab;
                    // The query carries redirect_uri, client_id and response_type first. The
                    // optional fields follow only when non-null.
                    final Uri.Builder query = ((Uri) authorizationRequest.configuration.authorizationEndpoint).buildUpon()
                            .appendQueryParameter("redirect_uri", authorizationRequest.redirectUri.toString())
                            .appendQueryParameter("client_id", authorizationRequest.clientId)
                            .appendQueryParameter("response_type", authorizationRequest.responseType);
                    QueryParams.appendIfNotNull(query, "display", authorizationRequest.display);
                    QueryParams.appendIfNotNull(query, "login_hint", authorizationRequest.loginHint);
                    QueryParams.appendIfNotNull(query, "prompt", authorizationRequest.prompt);
                    QueryParams.appendIfNotNull(query, "ui_locales", authorizationRequest.uiLocales);
                    QueryParams.appendIfNotNull(query, "state", authorizationRequest.state);
                    QueryParams.appendIfNotNull(query, "nonce", authorizationRequest.nonce);
                    QueryParams.appendIfNotNull(query, "scope", authorizationRequest.scope);
                    QueryParams.appendIfNotNull(query, "response_mode", authorizationRequest.responseMode);
                    // Challenge and method are added only when a verifier exists, so plain
                    // requests without PKCE send neither.
                    if (authorizationRequest.codeVerifier != null) {
                        query.appendQueryParameter("code_challenge", authorizationRequest.codeVerifierChallenge)
                                .appendQueryParameter("code_challenge_method", authorizationRequest.codeVerifierChallengeMethod);
                    }
                    QueryParams.appendIfNotNull(query, "claims", authorizationRequest.claims);
                    QueryParams.appendIfNotNull(query, "claims_locales", authorizationRequest.claimsLocales);
                    // The extra parameters checked earlier are appended last, as plain query
                    // parameters.
                    for (final Map.Entry entry : (Set<Map.Entry>) authorizationRequest.additionalParameters.entrySet()) {
                        query.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
                    }
                    final Uri build = query.build();
                    // When custom tabs are not to be used, a bare VIEW intent replaces the one
                    // built above, dropping the session and tab extras.
                    if (!useCustomTab) {
                        intent = new Intent(Intent.ACTION_VIEW);
                    }
                    // The chosen browser's package is set in both cases, so the system does not
                    // show a chooser.
                    intent.setPackage(browser.packageName);
                    intent.setData(build);
                    Logger.debug("Using %s as browser for auth, custom tab = %s", intent.getPackage(), useCustomTab.toString());
                    // Returns a launch intent for the management activity. It carries the browser
                    // intent and the request as JSON, with no completion or cancel intents.
                    final Intent intent2 = new Intent(authResult2.context, AuthorizationManagementActivity.class);
                    intent2.putExtra("authIntent", (Parcelable) intent);
                    intent2.putExtra("authRequest", authorizationRequest.toJson());
                    intent2.putExtra("authRequestType", "authorization");
                    intent2.putExtra("completeIntent", (Parcelable) null);
                    intent2.putExtra("cancelIntent", (Parcelable) null);
                    return intent2;
                }
                // No browser was selected, so nothing can open the authorization page.
                throw new ActivityNotFoundException();
            }
            case 0: {
                ResultKt.throwOnFailure(o);
                final PlaybackController playbackController = (PlaybackController) this.receiver;
                final File file = (File) this.argument;
                final File parent = file.getParentFile();
                List list;
                // A file with no parent folder plays alone.
                if (parent == null) {
                    list = CollectionsKt.listOf(file);
                }
                else {
                    // Lists the folder through VisibleFileFilter. A null listing, which means an
                    // I/O error or not a folder, falls back to the single file below.
                    File[] listFiles = parent.listFiles(new VisibleFileFilter());
                    List asList;
                    if (listFiles != null) {
                        final FileNameComparator fileNameComparator = new FileNameComparator((byte) 10);
                        if (listFiles.length != 0) {
                            // The sort runs on a copy made by Arrays.copyOf, so the array that
                            // listFiles returned is left unsorted.
                            listFiles = Arrays.copyOf(listFiles, listFiles.length);
                            if (listFiles.length > 1) {
                                Arrays.sort(listFiles, fileNameComparator);
                            }
                        }
                        asList = Arrays.asList(listFiles);
                    }
                    else {
                        asList = null;
                    }
                    // An empty listing, for example when the filter hides every file, also falls
                    // back to just the chosen file.
                    if (asList != null && !asList.isEmpty()) {
                        list = CollectionsKt.toList(asList);
                    }
                    else {
                        list = CollectionsKt.listOf(file);
                    }
                }
                playbackController.playlist = list;
                // Starts at the chosen file's position. For example, sorted [a, b, c] with b
                // chosen gives index 1. A file missing from the list, such as one the filter
                // hides, starts at 0.
                final int indexOf = list.indexOf(file);
                final PlaybackQueue playbackQueue = new PlaybackQueue(list, (indexOf < 0) ? 0 : indexOf, playbackController, (byte) 0);
                final Context context = playbackController.context;
                final PlaybackSession session = playbackController.session;
                // An existing session gets the queue right away. Otherwise a session to
                // PlaybackService is connected asynchronously.
                if (session != null) {
                    playbackQueue.applyTo(session);
                }
                else {
                    final SessionConnection sessionConnection = new SessionConnection(context, new ComponentName(context, PlaybackService.class));
                    final Bundle empty = Bundle.EMPTY;
                    final Callback callback = new Callback((byte) 20);
                    final Looper looper = Threads.currentLooper();
                    final EventDispatcher eventDispatcher = new EventDispatcher(looper);
                    SessionHolder sessionHolder = null;
                    // The extra holder is created only when the connection target reports that it
                    // needs a helper.
                    if (sessionConnection.target.needsHelper()) {
                        sessionHolder = new SessionHolder(new ContextProvider(context), (byte) 14);
                    }
                    final PlaybackSession playbackSession = new PlaybackSession(context, sessionConnection, empty, callback, looper, eventDispatcher, sessionHolder);
                    // Session setup is posted to the current looper rather than run inline.
                    Threads.post(new Handler(looper), new RunnableTask(eventDispatcher, playbackSession, (byte) 0));
                    // The pending dispatcher is stored on the controller. Once connected,
                    // ConnectRunnable runs on the main executor with the queue built above.
                    playbackController.pendingSession = eventDispatcher;
                    eventDispatcher.addListener(new ConnectRunnable(eventDispatcher, playbackController, playbackQueue, (byte) 2), MainExecutor.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(o);
                final Context context = (Context) this.receiver;
                // ErrorMessages turns the exception into user-facing text, shown as a short toast.
                Toast.makeText(context, ErrorMessages.describe(context, (Exception) this.argument), Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            case 19: {
                final ContentTypeInfoSink sink = (ContentTypeInfoSink) this.receiver;
                ResultKt.throwOnFailure(o);
                final ContentTypeInfo contentTypeInfo = (ContentTypeInfo) this.argument;
                // Writes the type's enum name and the raw value under separate keys.
                sink.set(Keys.TYPE, contentTypeInfo.type.name());
                sink.set(Keys.VALUE, contentTypeInfo.value);
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(o);
                final CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                final BrowserSessionHolder browserSessionHolder = (BrowserSessionHolder) this.argument;
                // Takes the previous job out of the shared slot, leaving it null. The new task
                // receives that old job.
                final Job cancellableTask = (Job) browserSessionHolder.jobRef.getAndSet(null);
                final AtomicReference atomicReference = browserSessionHolder.jobRef;
                final Job newJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Task(cancellableTask, browserSessionHolder, null, (byte) 3));
                boolean installed;
                while (true) {
                    // Installs the new job only if the slot is still empty and returns true. If
                    // another caller already put a job there, it returns false. It retries only
                    // when the CAS failed but the slot reads null again.
                    if (atomicReference.compareAndSet(null, newJob)) {
                        installed = true;
                    }
                    else {
                        if (atomicReference.get() == null) {
                            continue;
                        }
                        installed = false;
                    }
                    return installed;
                }
            }
            case 13: {
                final List list2 = (List) this.receiver;
                ResultKt.throwOnFailure(o);
                final ContentSync contentSync = (ContentSync) this.argument;
                final ConcurrentHashMap liveEntries = contentSync.entries;
                final MutableStateFlow state = contentSync.state;
                // Publishes a state copy of each entry, in list order, before the live map is
                // pruned.
                final ArrayList list3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (final SyncEntry entry : (Iterable<SyncEntry>) list2) {
                    list3.add(new SyncEntryState(entry.key, entry.extra, entry.value));
                }
                state.setValue(list3);
                final ArrayList list4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (final SyncEntry entry : (Iterable<SyncEntry>) list2) {
                    list4.add(entry.key);
                }
                // Keys present in the new list. Any live entry whose key is absent is stale.
                final Set currentKeys = CollectionsKt.toSet(list4);
                final ArrayList staleKeys = new ArrayList<>();
                // Stale keys are gathered first and removed afterwards. For example, with live
                // keys {a, b, c} and new keys {a, c}, only b is removed. Entries are never added
                // here.
                for (final Object key : liveEntries.keySet()) {
                    if (!currentKeys.contains((String) key)) {
                        staleKeys.add(key);
                    }
                }
                final int size = staleKeys.size();
                int index = 0;
                while (index < size) {
                    final Object key = staleKeys.get(index);
                    index++;
                    liveEntries.remove((String) key);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ResultKt.throwOnFailure(o);
                // Shows the string argument as a short toast using the request's context.
                Toast.makeText(((ToastRequest) this.receiver).context, (String) this.argument, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            case 18: {
                final Pair pair = (Pair) this.receiver;
                ResultKt.throwOnFailure(o);
                final String query = (String) pair.getFirst();
                final Provider provider = (Provider) pair.getSecond();
                final SessionViewModel sessionViewModel2 = (SessionViewModel) this.argument;
                // Any running search is cancelled first, so at most one search job is active per
                // view model.
                final Job searchJob = sessionViewModel2.searchJob;
                if (searchJob != null) {
                    searchJob.cancel(null);
                }
                // A blank query, including one made only of whitespace, clears the results and
                // stops loading without starting a search.
                if (StringsKt.isBlank(query)) {
                    sessionViewModel2.results.setValue(CollectionsKt.emptyList());
                    sessionViewModel2.loading.setValue(Boolean.FALSE);
                }
                else {
                    // The new job is stored so that the next query can cancel it.
                    sessionViewModel2.searchJob = BuildersKt.launch(ScopeHolder.scopeOf(sessionViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionTask(sessionViewModel2, query, provider, null, (byte) 10));
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ResultKt.throwOnFailure(o);
                // Runs the callback only while the flag is true. Unboxing would fail if the value
                // were null.
                if ((Boolean) ((StateValue) this.argument).getValue()) {
                    ((Function0) this.receiver).invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(o);
                final SizedItem sizedItem = (SizedItem) this.receiver;
                // True only when the receiver is Unbounded and its position is at or before the
                // argument's. Any other subtype gives false.
                final boolean b9 = sizedItem instanceof Unbounded && sizedItem.position <= ((SizedItem) this.argument).position;
                return b9;
            }
            case 8: {
                ResultKt.throwOnFailure(o);
                final CoroutineContext coroutineContext = ((CoroutineScope) this.receiver).getCoroutineContext();
                final Function0 readCallback = (Function0) this.argument;
                try {
                    // Lets the checked interruption below be caught here.
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    final BlockingCoroutine state = new BlockingCoroutine();
                    // Registers the state as a completion handler on the current job, so
                    // cancelling the parent can interrupt this thread during the blocking call.
                    state.handle = JobKt.getJob(coroutineContext).invokeOnCompletion(true, true, state);
                    while (true) {
                        final Unsafe unsafe = UnsafeHolder.UNSAFE;
                        final long offset = BlockingCoroutine.STATE_OFFSET;
                        // A state of 0, 2 or 3 lets the callback run. A state of 0 must first pass
                        // a CAS that leaves it at 0, and a failed CAS repeats the read. Any other
                        // value is rejected by invalidState.
                        final int access = unsafe.getIntVolatile(state, offset);
                        if (access != 0) {
                            if (access != 2 && access != 3) {
                                BlockingCoroutine.invalidState(access);
                                throw null;
                            }
                        }
                        else if (!unsafe.compareAndSwapInt(state, offset, access, 0)) {
                            continue;
                        }
                        try {
                            return readCallback.invoke();
                        }
                        finally {
                            // Runs whether the callback returns or throws, so no leftover
                            // interrupt escapes the blocking call.
                            state.clearInterrupt();
                        }
                    }
                }
                catch (InterruptedException cause) {
                    // An interruption caused by parent cancellation becomes a
                    // CancellationException with the original as its cause, so coroutine machinery
                    // treats it as cancellation.
                    final CancellationException ex11 = new CancellationException("Blocking call was interrupted due to parent cancellation");
                    ex11.initCause(cause);
                    throw ex11;
                }
            }
            case 10: {
                ResultKt.throwOnFailure(o);
                final CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                final LifecycleObserverWrapper lifecycleObserverWrapper = (LifecycleObserverWrapper) this.argument;
                final LifecycleRegistry registry = lifecycleObserverWrapper.registry;
                // Adds the observer only when the registry state is at or past INITIALIZED in the
                // enum's order. Otherwise the whole coroutine context is cancelled.
                if (registry.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    registry.addObserver(lifecycleObserverWrapper);
                }
                else {
                    JobKt.cancel(coroutineScope2.getCoroutineContext(), null);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final PathListState pathListState = (PathListState) this.receiver;
                ResultKt.throwOnFailure(o);
                final MutableStateFlow itemsFlow = ((FileListBuilder) this.argument).items;
                final Iterable paths = pathListState.paths;
                final ArrayList list5 = new ArrayList<>();
                for (final String path : (Iterable<String>) paths) {
                    // A path that does not resolve yields no item and is dropped from the list.
                    String displayName = FileSources.resolvePath(path);
                    final FileItem file2;
                    if (displayName == null) {
                        file2 = null;
                    }
                    else {
                        final File resolved = new File(displayName);
                        final String name = resolved.getName();
                        // The display name is the last path segment. When that is empty, as for
                        // "/", the full resolved path is kept instead.
                        if (name.length() != 0) {
                            displayName = name;
                        }
                        // Existence is checked once, when the list is built, and is not tracked
                        // afterwards.
                        final boolean exists = resolved.exists();
                        file2 = new FileItem(path, displayName, exists);
                    }
                    if (file2 != null) {
                        list5.add(file2);
                    }
                }
                // Replaces the flow's whole list with the items in path order.
                itemsFlow.setValue(list5);
                return Unit.INSTANCE;
            }
            case 9: {
                ResultKt.throwOnFailure(o);
                ((Function1) this.argument).invoke((ContentTypeInfoSink) this.receiver);
                return Unit.INSTANCE;
            }
            case 5: {
                final FileOperationService fileOperationService = (FileOperationService) this.argument;
                final ProgressNotificationData progressNotificationData = (ProgressNotificationData) this.receiver;
                ResultKt.throwOnFailure(o);
                // A null progress value posts nothing. Each non-null value rebuilds the
                // notification under the same id, so it replaces the previous one.
                if (progressNotificationData != null) {
                    final Object systemService = fileOperationService.getSystemService("notification");
                    ((NotificationManager) systemService).notify(10, fileOperationService.buildNotification(progressNotificationData));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
