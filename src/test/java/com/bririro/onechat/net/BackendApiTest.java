/*
 * Calls the app's Retrofit APIs through HttpClient against a BackendStub shared in the class
 * loader. Each suspend call is blocked on with runBlocking, and the tests check both the replies
 * and the form fields the stub recorded. quickStart signs a guest in and stores the user in
 * UserManager, which the request layer then uses to fill appId and userId; signOut clears that
 * after each test. The other tests cover account login, an error envelope becoming ApiException,
 * and a TOKEN_INVALID reply logging the user out and opening LoginActivity.
 */
package com.bririro.onechat.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bririro.onechat.base.UserManager;
import com.bririro.onechat.model.User;
import com.bririro.onechat.net.api.AngleApi;
import com.bririro.onechat.net.api.UserApi;
import com.bririro.onechat.stub.BackendStub;
import com.bririro.onechat.ui.login.LoginActivity;
import com.valralix.base.ktx.StringKt;
import com.valralix.base.net.ApiException;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's HttpClient and API interfaces against the backend stand-in, in the app's own process.
 * Hosted as the script runner hosts the app (native graphics), which also gives it a sandbox of its
 * own: the app's start leaves the SLS logger singleton waiting on a token fetch that the tests with
 * a plain Application would otherwise inherit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackendApiTest {
    /** Started before HttpClient is first used in this class loader, so UrlConst points at it. */
    private static final BackendStub stub = startStub();

    /**
     * md5 of the package app id followed by the login secret; the same sign goes to
     * quickLoginStart and to login.
     */
    private final String sign = StringKt.md5(RequestConst.INSTANCE.getPACKAGE_APP_ID() + RequestConst.INSTANCE.getLOGIN_APP_SECRET(), true);
    private UserApi userApi;

    /**
     * A static initializer cannot throw IOException, so a failing start is rethrown unchecked and
     * the class fails to load.
     */
    private static BackendStub startStub() {
        try {
            return BackendStub.shared(RequestConst.INSTANCE.getPACKAGE_APP_ID(), RequestConst.INSTANCE.getLOGIN_APP_SECRET(),
                    RequestConst.INSTANCE.getAnchorAppId());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs one suspend API call to its end. */
    private static <T> T call(Function1<Continuation<? super T>, Object> api) throws InterruptedException {
        // From Java a suspend method is a function of a Continuation that returns either its value
        // or a suspension marker; runBlocking passes the continuation and waits for the value.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> api.invoke(continuation));
    }

    @Before
    public void setUp() {
        // Created anew for each test from the app's own Retrofit, so calls go through the app's
        // interceptors.
        userApi = HttpClient.INSTANCE.getRetrofit().create(UserApi.class);
    }

    /** The app keeps the user info it read first (even past a logout); each test starts signed out. */
    @After
    public void signOut() {
        // Both are cleared because the user and the user info are stored separately.
        UserManager.INSTANCE.setCurrentUser(null);
        UserManager.INSTANCE.setUserInfo(null);
    }

    private User quickStart() throws InterruptedException {
        // The explicit type argument is there because Java cannot infer T through the lambda.
        User user = this.<ApiResult<User>>call(c -> userApi.quickLoginStart(sign, c)).getData();
        UserManager.INSTANCE.setCurrentUser(user);
        // The user info is stored as well, and the interceptor test compares the filled appId and
        // userId with it.
        UserManager.INSTANCE.setUserInfo(user.getUserInfo());
        return user;
    }

    @Test
    public void quickStartThenQueryUserReturnsTheNewUser() throws InterruptedException {
        User user = quickStart();
        assertFalse(user.getToken().isEmpty());

        User.UserInfo info = BackendApiTest.<ApiResult<User.UserInfo>>call(c -> userApi.queryUser(c)).getData();
        assertEquals(user.getUserInfo().getUserId(), info.getUserId());
        assertEquals(user.getUserInfo().getNickname(), info.getNickname());
    }

    @Test
    public void interceptorFillsBareKeysAddsLiteralsAndKeepsFields() throws InterruptedException {
        User user = quickStart();
        AngleApi angleApi = HttpClient.INSTANCE.getRetrofit().create(AngleApi.class);
        // The three arguments arrive as pageNo, lang and underReview; every other field checked
        // below is one the caller never passed.
        call(c -> angleApi.queryAngleList(2, "IN", false, c));

        Map<String, String> form = stub.lastForm("v.a.getAngleListNew");
        assertEquals("2", form.get("pageNo"));
        assertEquals("IN", form.get("lang"));
        assertEquals("false", form.get("underReview"));
        // querySign and abandonRobotFlag are fixed values added to the request.
        assertEquals("1", form.get("querySign"));
        assertEquals("true", form.get("abandonRobotFlag"));
        // The ids come from the signed-in user, and the keys from RequestConst.
        assertEquals(user.getUserInfo().getAppId(), form.get("appId"));
        assertEquals(user.getUserInfo().getUserId(), form.get("userId"));
        assertEquals(RequestConst.INSTANCE.getPACKAGE_APP_ID(), form.get("packageAppId"));
        assertEquals(RequestConst.INSTANCE.getAppKey(), form.get("appKey"));
        assertEquals(RequestConst.INSTANCE.getProductId(), form.get("productId"));
        assertEquals(RequestConst.INSTANCE.getDeviceId(), form.get("deviceId"));
    }

    @Test
    public void accountLoginSendsThePasswordOverTheQuickLoginEntry() throws InterruptedException {
        // Registers the account in the stub before logging in with it.
        stub.addAccount("ann", "secret-1");

        assertTrue(BackendApiTest.<ApiResult<User>>call(c -> userApi.login("ann", "secret-1", sign, c)).isSuccess());
        // The password travels as accessToken of v.u.thirdAuth, with accountType 10.
        assertEquals("secret-1", stub.lastForm("v.u.thirdAuth").get("accessToken"));
        assertEquals("10", stub.lastForm("v.u.thirdAuth").get("accountType"));
        // A wrong password comes back as an unsuccessful result, not as an exception.
        assertFalse(BackendApiTest.<ApiResult<User>>call(c -> userApi.login("ann", "wrong", sign, c)).isSuccess());
    }

    @Test
    public void errorEnvelopeRaisesApiExceptionWithTheServerMessage() {
        // User id 1 is unknown to the stub, so it answers NOT_FOUND; getUserInfoById turns that
        // envelope into an ApiException.
        ApiException e = assertThrows(ApiException.class, () -> call(c -> UserManager.INSTANCE.getUserInfoById(1, c)));
        assertEquals(Integer.valueOf(BackendStub.NOT_FOUND), e.getCode());
        assertEquals("no such user", e.getMsg());
    }

    @Test
    public void tokenInvalidCodeLogsTheUserOut() throws InterruptedException {
        User.UserInfo info = quickStart().getUserInfo();
        // Deleting the account makes the stub reject this user's token on the next call.
        assertTrue(BackendApiTest.<ApiResult<String>>call(c -> userApi.deleteAccount(info.getAppId(), info.getUserId(), c)).isSuccess());

        ApiResult<User.UserInfo> reply = call(c -> userApi.queryUser(c));
        // The reply still arrives, carrying the code, rather than throwing.
        assertEquals(Integer.valueOf(BackendStub.TOKEN_INVALID), reply.getCode());
        // The logout and the start of the login screen happen on the main looper, so the checks
        // below come only after idling it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserManager.INSTANCE.isLogin());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
