/*
 * Drives the launcher, intro, login, registration and password screens under Robolectric by
 * launching a screen, typing into its fields, tapping a view and then checking the next started
 * intent, the latest toast or the stored login state. The helpers build on each other. afterSplash
 * advances the main looper past the launcher's delay, opened taps a view and returns the intent
 * that tap started, and logIn fills the login form and waits for its answer. Steps that go to the
 * server use waitFor to poll until the asynchronous reply has an effect. Texted codes are read
 * back through server.lastVerifyCode so each flow can finish.
 */
package ddg.purchase.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.ui.activity.CheckPhoneActivity;
import ddg.purchase.b2b.ui.activity.IndexActivity;
import ddg.purchase.b2b.ui.activity.LoginActivity;
import ddg.purchase.b2b.ui.activity.ModifyPasswordActivity;
import ddg.purchase.b2b.ui.activity.PassWordGuideActivity;
import ddg.purchase.b2b.ui.activity.RegisterActivity;
import ddg.purchase.b2b.ui.activity.RegisterSecondActivity;
import ddg.purchase.b2b.ui.activity.RegisterSuccessActivity;
import ddg.purchase.b2b.ui.activity.SplashActivity;
import ddg.purchase.b2b.util.SharedPrefs;
import ddg.purchase.b2b.util.UserManager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start, intro, log in, register, forgot and change password. */
public class StartAndAccountJobsTest extends AppTestCase {

    /** Starts the launcher screen and lets its 2 s pass; the screen it opens. */
    private static Intent afterSplash() {
        SplashActivity splash = launch(SplashActivity.class, null);
        // Moving the main looper's clock on by two seconds runs the delayed posts due in that
        // window, so the screen the launcher schedules has been started before nextStarted reads
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return nextStarted(splash);
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Compares class names because the component holds its target as a string; an implicit
        // intent has no component, and a null intent also throws, so either fails the test here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static String toast() {
        // The text comes from the first child of the toast's view, so this only works when that
        // view is a ViewGroup whose first child is a TextView; the result is null when no toast
        // has been shown since the last reset.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString();
    }

    private static View click(Activity activity, int id) {
        // A missing id gives a null view and a NullPointerException, so the test fails at the tap
        // itself; performClick runs the click listener synchronously.
        View view = activity.findViewById(id);
        view.performClick();
        return view;
    }

    /** Taps the view; the screen that tap opened. */
    private static Intent opened(Activity activity, int id) {
        click(activity, id);
        // The intent is read straight after the tap, so this only catches screens the click starts
        // at once; steps that start a screen after a server reply poll nextStarted instead.
        return nextStarted(activity);
    }

    /** Fills and sends the login form; the screen, its request answered. */
    private static LoginActivity logIn(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, null);
        View root = login.getWindow().getDecorView();
        type(root, R.id.edit_phone, phone);
        type(root, R.id.edit_code, password);
        // Clearing the toast record first lets the wait below tell a new toast apart from one left
        // by an earlier step.
        ShadowToast.reset();
        click(login, R.id.text_send_code);
        // A finished screen and a toast are the two ways the request can end, so waiting for
        // either covers both success and refusal; callers check which one happened.
        waitFor(() -> login.isFinishing() || toast() != null);
        return login;
    }

    @Test public void firstRunShowsIntroWhoseLastPageOpensLogin() {
        Intent intro = afterSplash();
        assertOpens(IndexActivity.class, intro);
        IndexActivity index = launch(IndexActivity.class, intro);
        ViewPager pager = index.findViewById(R.id.vp_banner);
        // Position 2 is the last intro page, the one whose label is expected to be visible and
        // tappable.
        pager.setCurrentItem(2);
        // Idling lets the pager attach the fragment for the new page, so that fragment has a view
        // to search.
        shadowOf(Looper.getMainLooper()).idle();
        View label = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.label);
        assertTrue(label.isShown());
        label.performClick();
        // The tap must clear the first-load flag before it starts login and finishes the intro.
        assertFalse(SharedPrefs.isFirstLoad());
        assertOpens(LoginActivity.class, nextStarted(index));
        assertTrue(index.isFinishing());
    }

    @Test public void introRecreatedAfterRotationKeepsItsPages() {
        ActivityController<IndexActivity> intro = Robolectric.buildActivity(IndexActivity.class).setup();
        ((ViewPager) intro.get().findViewById(R.id.vp_banner)).setCurrentItem(2);
        // recreate destroys and rebuilds the activity the way a rotation does, so the last page is
        // looked up in the fragment manager by the "android:switcher:<pager id>:<position>" tag
        // that FragmentPagerAdapter gives its fragments, not through a fresh adapter.
        intro.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View last = intro.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_banner + ":2").getView();
        assertTrue(last.findViewById(R.id.label).isShown());
        // A non-null drawable shows the rebuilt page restored its image as well as its layout.
        assertNotNull(((ImageView) last.findViewById(R.id.imageView)).getDrawable());
        // Tears the controller down so the activity does not outlive the test.
        intro.pause().stop().destroy();
    }

    @Test public void loggedOutStartOpensLogin() {
        // Uses the same first-load setting as loggedInStartOpensMain, so the login state is the
        // only difference between the two tests and alone decides login versus main.
        SharedPrefs.markFirstLoadDone(false);
        UserManager.getInstance().logout(MyApplication.getInstance());
        assertOpens(LoginActivity.class, afterSplash());
    }

    @Test public void loggedInStartOpensMain() {
        loginAsBuyer();
        SharedPrefs.markFirstLoadDone(false);
        assertOpens(B2BMainActivity.class, afterSplash());
    }

    @Test public void logInStoresTheLoginAndOpensMain() {
        LoginActivity login = logIn(BUYER, BUYER_PASSWORD);
        // logIn has already waited for the reply, so the started intent can be read directly.
        assertOpens(B2BMainActivity.class, nextStarted(login));
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals(BUYER, SharedPrefs.getUserPhoneNumber());
    }

    @Test public void logInRefusesEmptyFields() {
        LoginActivity login = launch(LoginActivity.class, null);
        // The refusal toast is read with no wait, so both empty-field checks happen synchronously
        // and send nothing to the server.
        click(login, R.id.text_send_code);
        assertEquals("请输入手机号", toast());
        type(login.getWindow().getDecorView(), R.id.edit_phone, BUYER);
        click(login, R.id.text_send_code);
        assertEquals("请输入密码", toast());
        // Neither refused tap may start a screen.
        assertNull(nextStarted(login));
    }

    @Test public void logInRefusesWrongPassword() {
        // The logIn helper returns on its toast branch here, because this password is refused for
        // the buyer account.
        LoginActivity login = logIn(BUYER, "000000");
        assertEquals("账号或密码错误", toast());
        // A refused login keeps the screen open for another try.
        assertFalse(login.isFinishing());
        assertNull(nextStarted(login));
    }

    @Test public void registerNewStoreThenLogIn() {
        // The same number is typed as the contact phone, used to fetch the texted code and used
        // for the final login.
        String mobile = "13900000009";
        // Registration is reached by tapping text_submit on a new login screen, and the intent
        // that tap started is then launched.
        RegisterActivity register = launch(RegisterActivity.class, opened(launch(LoginActivity.class, null), R.id.text_submit));
        View root = register.getWindow().getDecorView();
        type(root, R.id.edit_shop_name, "新开便利店");
        type(root, R.id.edit_shop_tel, "075512345678");
        type(root, R.id.edit_address, "科技园一路1号");
        type(root, R.id.edit_contact, "王店长");
        type(root, R.id.edit_contact_tel, mobile);
        shadowOf(register).setCurrentFocus(root.findViewById(R.id.edit_contact_tel));
        // the region picker lists the server's areas once they have arrived
        Dialog[] picker = new Dialog[1];
        waitFor(() -> {
            click(register, R.id.layout_region);
            picker[0] = ShadowDialog.getLatestDialog();
            boolean filled = ((NumberPicker) find(picker[0].getWindow().getDecorView(), NumberPicker.class)).getDisplayedValues()[0].length() > 0;
            // An empty first entry means the areas have not arrived yet, so this dialog is
            // dismissed before the next poll opens another and they do not stack.
            if (!filled) {
                picker[0].dismiss();
            }
            return filled;
        });
        // Confirms without turning the pickers, so the region shown is whatever the pickers start
        // on.
        find(picker[0].getWindow().getDecorView(), Button.class, "确定").performClick();
        assertEquals("广东省深圳市南山区", ((TextView) root.findViewById(R.id.region_text)).getText().toString());

        click(register, R.id.register_submit);
        Intent[] next = new Intent[1];
        // Submission goes through the server, so the next screen is polled for instead of read
        // once.
        waitFor(() -> (next[0] = nextStarted(register)) != null);
        RegisterSecondActivity second = launch(RegisterSecondActivity.class, next[0]);
        TextView sendCode = (TextView) click(second, R.id.send_code);
        // The countdown label means the code request succeeded, so the server has a code to read
        // back.
        waitFor(() -> sendCode.getText().toString().endsWith("秒后重发"));
        type(second.getWindow().getDecorView(), R.id.edit_verify_code, server.lastVerifyCode(mobile));
        type(second.getWindow().getDecorView(), R.id.edit_password, "abc123");
        click(second, R.id.register_submit);
        waitFor(() -> (next[0] = nextStarted(second)) != null);
        assertOpens(RegisterSuccessActivity.class, next[0]);
        assertOpens(LoginActivity.class, opened(launch(RegisterSuccessActivity.class, next[0]), R.id.to_login));

        // Logging in with the new number and password shows the account was created as entered.
        assertOpens(B2BMainActivity.class, nextStarted(logIn(mobile, "abc123")));
    }

    @Test public void registerCodeRefusedForATakenNumberCanBeAskedAgain() {
        // Starts the second step directly, with link_tel set to the buyer's number, which is
        // already registered.
        RegisterSecondActivity second = launch(RegisterSecondActivity.class, new Intent().putExtra("link_tel", BUYER));
        TextView sendCode = (TextView) click(second, R.id.send_code);
        waitFor(() -> "该手机号已注册".equals(toast()));
        // After the refusal the send button is not left in its selected state.
        assertFalse(sendCode.isSelected());
    }

    @Test public void forgotPasswordResetsWithTheTextedCode() {
        CheckPhoneActivity check = launch(CheckPhoneActivity.class, opened(launch(LoginActivity.class, null), R.id.text_hint));
        View root = check.getWindow().getDecorView();
        type(root, R.id.et_phone, BUYER);
        TextView sendCode = (TextView) click(check, R.id.btn_code);
        waitFor(() -> sendCode.getText().toString().endsWith("秒"));
        type(root, R.id.et_password, "newpass1");
        // A wrong code is tried first to show the screen stays open. The right code then goes into
        // the same fields and is submitted by the same button.
        type(root, R.id.et_code, "12345");
        View submit = check.findViewById(R.id.btn_submit);
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(check.isFinishing());

        type(root, R.id.et_code, server.lastVerifyCode(BUYER));
        submit.performClick();
        // Success finishes the screen, and only after that are the toast and the login intent
        // checked.
        waitFor(check::isFinishing);
        assertEquals("密码重置成功", toast());
        assertOpens(LoginActivity.class, nextStarted(check));
        // Logging in with the new password confirms that the reset took effect.
        assertOpens(B2BMainActivity.class, nextStarted(logIn(BUYER, "newpass1")));
    }

    @Test public void changePasswordWhileLoggedIn() {
        loginAsBuyer();
        PassWordGuideActivity guide = launch(PassWordGuideActivity.class, null);
        // The guide has two entries: layout_second leads to the texted-code reset and layout_first
        // to the change screen.
        assertOpens(CheckPhoneActivity.class, opened(guide, R.id.layout_second));
        ModifyPasswordActivity modify = launch(ModifyPasswordActivity.class, opened(guide, R.id.layout_first));
        // Idling lets the screen fill its title and the stored phone before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("修改密码", ((TextView) modify.findViewById(R.id.actionbar_title)).getText().toString());
        assertEquals(BUYER, ((TextView) modify.findViewById(R.id.tv_phone_number)).getText().toString());
        TextView getCode = (TextView) click(modify, R.id.btn_get_code);
        waitFor(() -> getCode.getText().toString().endsWith("秒后重新获取"));
        View root = modify.getWindow().getDecorView();
        type(root, R.id.et_code, server.lastVerifyCode(BUYER));
        // On this screen the new password goes into et_phone, and the login at the end shows it
        // was saved.
        type(root, R.id.et_phone, "changed9");
        click(modify, R.id.btn_submit);
        waitFor(modify::isFinishing);
        assertEquals("密码修改成功", toast());
        assertOpens(B2BMainActivity.class, nextStarted(logIn(BUYER, "changed9")));
    }

    /** The first view of the type under root (with the text, if given). */
    private static View find(View root, Class<?> type, String... text) {
        // Checks the root before its children, so the first match in depth-first order wins. When
        // text is given, the matching view is cast to TextView and compared with the first text
        // only.
        if (type.isInstance(root) && (text.length == 0 || text[0].equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when nothing matches, and callers then fail on the null.
        return null;
    }
}
