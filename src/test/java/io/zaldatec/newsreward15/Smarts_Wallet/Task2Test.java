/*
 * Drives Task2 under Robolectric through real clicks and a main looper advanced in whole seconds.
 * It checks the countdown, the claim, database updates, Back and the error path, and it calls the
 * frame's selectors in procs directly. Stored values are static, so tags stored by one test, or by
 * an earlier screen, are seen by later screens.
 */
package io.zaldatec.newsreward15.Smarts_Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.appinventor.components.runtime.Button;

import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Task2 screen's jobs, driven as a user would; the database lives as long as the run. */
@RunWith(RobolectricTestRunner.class)
public class Task2Test
{
  private static Task2 open()
  {
    return Robolectric.buildActivity(Task2.class).setup().get();
  }

  private static String text(Button button)
  {
    return button.getView().getText().toString();
  }

  private static void wait(int seconds)
  {
    // Each Clock4 tick that falls due within those seconds runs.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  /** What the database holds under a tag, as Task2_Amount's GotValue shows it on Click. */
  private static String stored(Task2 screen, String tag)
  {
    // This reuses Task2_Amount's GotValue handler, which ignores the tag, so it also replaces the
    // screen's amount global.
    screen.Task2_Amount.GetValue(tag, 0);
    return text(screen.Click);
  }

  @Test
  public void opensWithItsDesignAndTheStoredAmount()
  {
    // A first screen stores 7, and the second reads it in Initialize, since the values outlive
    // screens.
    open().Task2_Amount.StoreValue("amount", 7);
    Task2 screen = open();
    assertEquals("Task 2", screen.getTitle());
    for (Button view : new Button[] {screen.View_1, screen.View_2, screen.View_3, screen.View_4, screen.View_5})
      assertTrue(view.getView().isEnabled());
    assertFalse(screen.Click.getView().isEnabled());
    assertEquals("Claim 7", text(screen.Click));
  }

  @Test
  public void viewingCountsDownAndIgnoresOtherItemsMeanwhile()
  {
    Task2 screen = open();
    screen.View_1.getView().performClick();
    assertEquals("10", text(screen.View_1));
    wait(1);
    assertEquals("9", text(screen.View_1));
    // This click is ignored, because View_1's countdown is still running.
    screen.View_2.getView().performClick();
    assertEquals("View 2", text(screen.View_2));
    // Nine more ticks reach 0, ten in all.
    wait(9);
    assertEquals("Viewed", text(screen.View_1));
    assertFalse(screen.View_1.getView().isEnabled());
    assertEquals("View 2", text(screen.View_2));
  }

  @Test
  public void claimingAfterFiveViewsAddsTheAmountToTheCoins()
  {
    Task2 screen = open();
    screen.Coin_Added.StoreValue("coins", 100);
    // This is stored after setup, so it arrives through DataChanged and makes the amount 5. The
    // coins tag stored above was ignored there.
    screen.Task2_Amount.StoreValue("amount", 5);
    for (Button view : new Button[] {screen.View_1, screen.View_2, screen.View_3, screen.View_4, screen.View_5})
    {
      assertFalse(screen.Click.getView().isEnabled());
      view.getView().performClick();
      wait(10);
    }
    assertTrue(screen.Click.getView().isEnabled());
    screen.Click.getView().performClick();
    // This is 100 stored coins plus the amount of 5.
    assertEquals("Coins: 105", text(screen.Click));
    assertFalse(screen.Click.getView().isEnabled());
    assertEquals("Claim 105", stored(screen, "coins"));
  }

  @Test
  public void aNewAmountOnTheServerShowsButOtherTagsDoNot()
  {
    Task2 screen = open();
    // Although this is stored through Coin_Added, both databases share one bucket, so
    // Task2_Amount's DataChanged sees the amount tag.
    screen.Coin_Added.StoreValue("amount", 12);
    assertEquals("Claim 12", text(screen.Click));
    screen.Coin_Added.StoreValue("coins", 3);
    assertEquals("Claim 12", text(screen.Click));
  }

  @Test
  public void backAndTitlebarBackCloseTheScreen()
  {
    Task2 screen = open();
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
    screen = open();
    shadowOf(screen).clickMenuItem(android.R.id.home);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void aBalanceThatIsNoNumberShowsTheErrorAndStaysStored()
    throws Throwable
  {
    Task2 screen = open();
    screen.Coin_Added.StoreValue("coins", "abc");
    // Selector 64 is Click's handler, run directly because Click is still disabled. The
    // NumberFormatException from GotValue is caught by dispatchEvent and shown as the title.
    screen.procs[64].applyN();
    assertEquals("For input string: \"abc\"", screen.getTitle());
    // The failed claim stored nothing, so coins still reads abc.
    assertEquals("Claim abc", stored(screen, "coins"));
  }

  @Test
  public void theFrameRunsTheFormProceduresBySelectorAndRefusesWrongTypes()
    throws Throwable
  {
    Task2 screen = open();
    Symbol bound = Symbol.valueOf("bound"), unbound = Symbol.valueOf("unbound");
    screen.procs[3].applyN(bound, "value");
    assertEquals("value", screen.procs[4].applyN(bound));
    assertEquals(Boolean.FALSE, screen.procs[4].applyN(unbound));
    assertEquals("default", screen.procs[4].applyN(unbound, "default"));
    assertEquals(Boolean.TRUE, screen.procs[6].applyN(bound));
    assertEquals(Boolean.FALSE, screen.procs[6].applyN(unbound));
    // A String where a Symbol belongs is refused with WrongType for argument 1 before anything
    // runs.
    assertTrue(assertThrows(WrongType.class, () -> screen.procs[6].applyN("bound")).getMessage().startsWith("argument 1 "));
    assertTrue(assertThrows(WrongType.class, () -> screen.procs[14].applyN("Task2", "Task2", "BackPressed", new Object[0])).getMessage().startsWith("argument 1 "));
    // No any$Task2$BackPressed handler is bound, so nothing runs, and the result is Values.empty.
    assertEquals(Values.empty, screen.procs[15].applyN(screen, "BackPressed", true, new Object[0]));
    screen.procs[13].applyN(new IllegalStateException("failed"));
    assertEquals("failed", screen.getTitle());
    // The screen, fired under its own name, passes dispatchEvent's binding check, so BackPressed
    // runs and finishes it.
    assertEquals(Boolean.TRUE, screen.procs[14].applyN(screen, "Task2", "BackPressed", new Object[0]));
    assertTrue(screen.isFinishing());
  }
}
