package ddg.purchase.b2b;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import ddg.purchase.b2b.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildTest {
  @Test public void resourcesComeFromAaptAndRequestsGoToTheSetServer() {
    android.content.Context context = RuntimeEnvironment.getApplication();
    assertEquals("ddg.purchase.b2b", context.getPackageName());
    assertEquals(context.getString(R.string.app_name), context.getResources().getString(R.string.app_name));
    AppConfig.setBaseUrl("http://127.0.0.1:8080/");
    assertEquals("http://127.0.0.1:8080/mobile/index.php?act=a&op=b", AppConfig.buildApiUrl("act=a&op=b"));
  }
}
