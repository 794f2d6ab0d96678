/*
 * Robolectric tests that read the packaged resources back through the application context. They
 * check string and integer values, the colours and edit-text style the splash theme resolves to,
 * that each drawable and mipmap can be loaded, and that each raw resource begins with a TrueType
 * header. The shared resolve helper fails the test when a theme does not define an attribute.
 */
package com.ObriNex.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  /**
   * Each test instance takes the Robolectric application, so every test reads the same packaged
   * resources.
   */
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void stringsAndDevServerPortReadBackTheValuesFiles() {
    assertEquals("ObriNex", resources.getString(R.string.app_name));
    assertEquals("contain", resources.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", resources.getString(R.string.expo_splash_screen_status_bar_translucent));
    assertEquals("light", resources.getString(R.string.expo_system_ui_user_interface_style));
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void splashScreenThemeResolvesTheAppColoursAndEditTextStyle() {
    // Wrapping the context applies the splash theme on top of it, so attributes resolve as they
    // would in a window using that theme.
    Resources.Theme theme = new ContextThemeWrapper(context, R.style.Theme_App_SplashScreen).getTheme();
    assertEquals(context.getColor(R.color.colorPrimary), resolve(theme, android.R.attr.colorPrimary, true));
    assertEquals(context.getColor(R.color.splashscreen_background),
        resolve(theme, android.R.attr.windowSplashScreenBackground, true));
    // Passing false stops at the reference itself, so the returned data is the ResetEditText style
    // id rather than a value inside that style.
    assertEquals(R.style.ResetEditText, resolve(theme, android.R.attr.editTextStyle, false));
  }

  @Test
  public void everyDrawableAndMipmapLoads() throws IllegalAccessException {
    for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
      for (Field field : type.getFields()) {
        // A null drawable fails with the field name as the message, which names the resource that
        // could not load.
        assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
      }
    }
  }

  @Test
  public void everyRawFontOpensAsTrueType() throws IllegalAccessException, IOException {
    for (Field field : R.raw.class.getFields()) {
      try (InputStream font = resources.openRawResource(field.getInt(null))) {
        // Only the first four bytes are read, and they must be 0x00010000, the TrueType version
        // number.
        assertArrayEquals(field.getName(), new byte[] {0, 1, 0, 0}, font.readNBytes(4));
      }
    }
  }

  /**
   * It asserts that the theme defines the attribute, so an undefined attribute fails here and does
   * not return an empty value. With resolveRefs true, references are followed down to the final
   * value, such as a colour.
   */
  private static int resolve(Resources.Theme theme, int attr, boolean resolveRefs) {
    TypedValue value = new TypedValue();
    assertTrue(theme.resolveAttribute(attr, value, resolveRefs));
    return value.data;
  }
}
