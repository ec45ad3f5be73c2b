/*
 * Prints the screen as it stands after setup and after a new amount arrives: the title, then each
 * child of the layout that holds View_1, with its text and whether it is enabled.
 */
package io.zaldatec.newsreward15.Smarts_Wallet;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens Task2 under Robolectric, stores an amount of 10 as the Firebase console would,
 * and prints the screen. Its name keeps it out of the test run; run it with -Dtest=Task2Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Task2Launch
{
  @Test
  public void launch()
  {
    Task2 screen = Robolectric.buildActivity(Task2.class).setup().get();
    // This fires DataChanged on every FirebaseDB in the bucket, so Click shows Claim 10 before the
    // printout.
    screen.Task2_Amount.StoreValue("amount", 10);
    System.out.println("Title: " + screen.getTitle());
    ViewGroup layout = (ViewGroup)screen.View_1.getView().getParent();
    for (int i = 0; i < layout.getChildCount(); i++)
    {
      // Every child is taken to be a TextView, since only the Button components add views to the
      // layout.
      TextView button = (TextView)layout.getChildAt(i);
      System.out.println(button.getText() + (button.isEnabled() ? " (enabled)" : " (disabled)"));
    }
  }
}
