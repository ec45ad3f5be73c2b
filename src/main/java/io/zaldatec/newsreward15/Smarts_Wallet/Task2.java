/*
 * Runs a reward screen: five buttons each start a ten-second countdown on Clock4, one at a time,
 * and once all five have counted down, Click adds the amount read through Task2_Amount to the
 * coins that Coin_Added reads and stores. $define queues globals, events and components, builds
 * the components by reflection, and then runs the frame's thunks in a fixed order: global values,
 * then each component's init, then designer properties. Handlers are found in formEnvironment
 * under Component$Event names and share their state through globalVarEnvironment via global(). The
 * static lambdas reach the screen only through the static Task2 field. The Initialize handler
 * reads the stored amount.
 */
package io.zaldatec.newsreward15.Smarts_Wallet;

import android.util.Log;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.FirebaseDB;
import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * The Task2 screen: the user views five items for ten seconds each, then claims the amount that
 * Task2_Amount holds, which is added to the coins stored through Coin_Added. Its globals, designer
 * properties and event handlers are run by Task2$frame, by selector.
 */
public class Task2 extends Form
{
  /** The running screen, which the static lambdas set up. */
  public static Task2 Task2;

  /**
   * These are public because $define sets each one by reflection with getField and the component's
   * name, so every name queued by component() needs a field of that exact name.
   */
  public Button View_1, View_2, View_3, View_4, View_5, Click;
  public Clock Clock4;
  public FirebaseDB Task2_Amount, Coin_Added;

  final Task2$frame $frame = new Task2$frame();

  /** One ModuleMethod on the frame for each selector, indexed by it. */
  final ModuleMethod[] procs = new ModuleMethod[79];

  /**
   * formEnvironment binds the screen, each component by name and each handler as Component$Event.
   * globalVarEnvironment holds the values that the handlers share, read and written through
   * global().
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>(), globalVarEnvironment = new HashMap<>();

  /** What $define queues before it creates the screen. */
  final List<Object[]> components = new ArrayList<>(), events = new ArrayList<>(), globalVars = new ArrayList<>();
  /**
   * These thunks run in queue order at the end of $define, after every component and global
   * exists.
   */
  final List<Object> formDoAfterCreation = new ArrayList<>();

  // The frame runs its instance selectors on this form, so it must know it before any of them runs.
  {
    $frame.$main = this;
    // The loop starts at 1, so procs[0] stays null; selectors 1 to 78 each get a method whose
    // selector is also its name.
    for (int selector = 1; selector < procs.length; selector++)
      procs[selector] = new ModuleMethod($frame, selector, selector);
  }

  public void $define()
  {
    // This is set before any thunk runs, since the static lambdas reach the screen only through
    // this field. With two screens open, it names the one defined last.
    Task2 = this;
    // This is bound before the components are built, because each constructor gets its container
    // by looking up this symbol. Unbound, the lookup gives Boolean.FALSE, and the reflective
    // newInstance call fails.
    addToFormEnvironment(Symbol.valueOf("Task2"), this);
    try
    {
      // The screen as the designer laid it out; each number is the selector of the thunk or
      // handler that the frame runs.
      addToGlobalVars(Symbol.valueOf("amount"), procs[17]);
      addToGlobalVars(Symbol.valueOf("viewed"), procs[19]);
      addToGlobalVars(Symbol.valueOf("viewing"), procs[20]);
      addToGlobalVars(Symbol.valueOf("seconds"), procs[21]);
      addToGlobalVars(Symbol.valueOf("wait"), procs[22]);
      event("Task2", "BackPressed", 23);
      event("Task2", "ErrorOccurred", 24);
      event("Task2", "Initialize", 25);
      event("Task2", "TitlebarBackButtonClicked", 26);
      // These are queued ahead of every component's properties, so they run first.
      for (int selector = 27; selector < 30; selector++)
        addToFormDoAfterCreation(procs[selector]);
      component("View_1", "Button", 30, 31, 32, 33, 34);
      component("View_2", "Button", 35, 36, 37, 38, 39);
      component("View_3", "Button", 40, 41, 42, 43, 44);
      component("View_4", "Button", 45, 46, 48, 49, 51);
      component("View_5", "Button", 52, 54, 55, 56, 57);
      component("Click", "Button", 59, 60, 62, 63, 65, 66);
      component("Clock4", "Clock", 67, 68);
      component("Task2_Amount", "FirebaseDB", 70, 71, 74);
      component("Coin_Added", "FirebaseDB", 75, 76, 77);
      event("View_1", "Click", 47);
      event("View_2", "Click", 50);
      event("View_3", "Click", 53);
      event("View_4", "Click", 58);
      event("View_5", "Click", 61);
      event("Click", "Click", 64);
      event("Coin_Added", "GotValue", 69);
      event("Task2_Amount", "DataChanged", 72);
      event("Task2_Amount", "GotValue", 73);
      event("Clock4", "Timer", 78);
      // Events are registered before any component exists. dispatchEvent still ignores a name
      // until that name is bound to the component that fires.
      for (Object[] event : events)
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      for (Object[] component : components)
      {
        // Loads the class named by the queued type from Form's package and calls its Form
        // constructor with the container found under the queued symbol; for View_1, that is
        // Button's constructor called with this screen.
        Object created = Class.forName(Form.class.getPackageName() + "." + component[1]).getConstructor(Form.class).newInstance(lookupInFormEnvironment((Symbol)component[0]));
        getClass().getField(component[2].toString()).set(this, created);
        // The binding is what lets dispatchEvent pass this component's events on to their
        // handlers.
        addToFormEnvironment((Symbol)component[2], created);
      }
      for (Object[] global : globalVars)
        addToGlobalVarEnvironment((Symbol)global[0], ((ModuleMethod)global[1]).applyN());
      for (Object[] component : components)
        ((ModuleMethod)component[3]).applyN();
      for (Object thunk : formDoAfterCreation)
        ((ModuleMethod)thunk).applyN();
    }
    catch (Throwable failure)
    {
      // Any failure skips the remaining steps and goes to ErrorOccurred, whose handler puts the
      // message in the title.
      processException(failure);
    }
  }

  /**
   * Queues a component of this form with its designer properties: the first selector is its init
   * thunk and the others run after creation.
   */
  private void component(String name, String type, int... selectors)
  {
    // The container is always the screen, so every component is built with Task2 as its parent.
    addToComponents(Symbol.valueOf("Task2"), type, Symbol.valueOf(name), procs[selectors[0]]);
    for (int i = 1; i < selectors.length; i++)
      addToFormDoAfterCreation(procs[selectors[i]]);
  }

  /** Queues an event and binds its handler as Component$Event. */
  private void event(String componentName, String eventName, int selector)
  {
    addToEvents(Symbol.valueOf(componentName), Symbol.valueOf(eventName));
    // This is the same name that lookupHandler builds: View_1 and Click give View_1$Click.
    addToFormEnvironment(Symbol.valueOf(componentName + "$" + eventName), procs[selector]);
  }

  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message)
  {
    Log.i("Task2", String.valueOf(message));
  }

  public void sendError(Object error)
  {
    Log.e("Task2", String.valueOf(error));
  }

  public void processException(Object exception)
  {
    // The message may be null, which ErrorOccurred then shows as the text null.
    dispatchErrorOccurredEvent(this, "process-exception", 0, ((Throwable)exception).getMessage());
  }

  public void addToFormEnvironment(Symbol name, Object value)
  {
    formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    // An unbound name gives Boolean.FALSE, not null.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object type, Object componentName, Object initThunk)
  {
    components.add(new Object[] {containerName, type, componentName, initThunk});
  }

  public void addToGlobalVars(Object name, Object thunk)
  {
    globalVars.add(new Object[] {name, thunk});
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // Each name registered for the event is asked; only the component bound to it may fire.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component)
      return false;
    try
    {
      ((ModuleMethod)lookupHandler(componentName, eventName)).applyN(args);
      return true;
    }
    catch (Throwable failure)
    {
      // A failing handler counts as unhandled: its message is logged, ErrorOccurred fires, and
      // false goes back to the caller.
      androidLogForm(failure.getMessage());
      processException(failure);
      return false;
    }
  }

  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // Looks for a handler that covers every component of one class, such as any$Button$Click;
    // anything but a ModuleMethod is skipped.
    Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
    if (!(handler instanceof ModuleMethod))
      return;
    try
    {
      ((ModuleMethod)handler).applyN(Stream.concat(Stream.of(component, notAlreadyHandled), Arrays.stream(args)).toArray());
    }
    catch (Throwable failure)
    {
      processException(failure);
    }
  }

  private Object global(String name)
  {
    // A name that was never set gives null.
    return globalVarEnvironment.get(Symbol.valueOf(name));
  }

  private void global(String name, Object value)
  {
    addToGlobalVarEnvironment(Symbol.valueOf(name), value);
  }

  /** A value read from the database, which holds whole numbers; anything else throws. */
  private static long number(Object value)
  {
    // Only whole numbers pass: 100 and "100" both give 100, while null, "abc" or "5.0" throw
    // NumberFormatException.
    return Long.parseLong(String.valueOf(value));
  }

  public Object Task2$Initialize()
  {
    // With no amount stored, this reads 0, so the button shows Claim 0.
    Task2_Amount.GetValue("amount", 0);
    return Values.empty;
  }

  public Object Task2_Amount$GotValue(Object tag, Object value)
  {
    // The tag is not checked, so whatever a GetValue on Task2_Amount reads becomes the amount.
    global("amount", value);
    Click.Text("Claim " + value);
    return Values.empty;
  }

  public Object Task2_Amount$DataChanged(Object tag, Object value)
  {
    // The bucket also holds the coins that a claim stores; only a new amount concerns this screen.
    return "amount".equals(tag) ? Task2_Amount$GotValue(tag, value) : Values.empty;
  }

  public Object View_1$Click()
  {
    return view(View_1);
  }

  public Object View_2$Click()
  {
    return view(View_2);
  }

  public Object View_3$Click()
  {
    return view(View_3);
  }

  public Object View_4$Click()
  {
    return view(View_4);
  }

  public Object View_5$Click()
  {
    return view(View_5);
  }

  /** Starts an item's countdown on its button, unless another one runs. */
  private Object view(Button button)
  {
    // The check compares by identity with the Boolean.FALSE constant, so the idle marker must be
    // exactly that object. While a Button is held here, a countdown is running and this click is
    // ignored.
    if (global("viewing") != Boolean.FALSE)
      return Values.empty;
    global("viewing", button);
    // The countdown starts at wait, which is 10, and drops by one on each tick of Clock4.
    global("seconds", global("wait"));
    button.Text(String.valueOf(global("seconds")));
    Clock4.TimerEnabled(true);
    return Values.empty;
  }

  public Object Clock4$Timer()
  {
    // Only view enables the timer and the last tick disables it, so viewing holds a Button
    // whenever this runs. seconds must be an Integer for the cast.
    Button button = (Button)global("viewing");
    int seconds = (Integer)global("seconds") - 1;
    global("seconds", seconds);
    button.Text(String.valueOf(seconds));
    // With wait at 10, the tenth tick reaches 0: the button is set to 0 and then at once to
    // Viewed.
    if (seconds == 0)
    {
      Clock4.TimerEnabled(false);
      button.Text("Viewed");
      // The button is disabled, so it cannot be started again from the screen.
      button.Enabled(false);
      global("viewing", Boolean.FALSE);
      global("viewed", (Integer)global("viewed") + 1);
      // Click is enabled only when the count equals 5, after the fifth countdown ends.
      if ((Integer)global("viewed") == 5)
        Click.Enabled(true);
    }
    return Values.empty;
  }

  public Object Click$Click()
  {
    // Click is disabled before the read, so the claim cannot be started again while it runs.
    Click.Enabled(false);
    // With no coins stored, the read gives 0, so the first claim stores just the amount.
    Coin_Added.GetValue("coins", 0);
    return Values.empty;
  }

  public Object Coin_Added$GotValue(Object tag, Object value)
  {
    // For example, 100 stored coins and an amount of 5 give 105, which is stored and shown as
    // Coins: 105. A value that is no whole number throws here, so nothing is stored and
    // ErrorOccurred shows the message.
    long coins = number(value) + number(global("amount"));
    Coin_Added.StoreValue("coins", coins);
    Click.Text("Coins: " + coins);
    return Values.empty;
  }

  public Object Task2$BackPressed()
  {
    finish();
    return Values.empty;
  }

  public Object Task2$TitlebarBackButtonClicked()
  {
    finish();
    return Values.empty;
  }

  public Object Task2$ErrorOccurred(Object component, Object functionName, Object errorNumber, Object message)
  {
    // Errors from handlers and from $define end up here and replace the title with their message.
    Title(String.valueOf(message));
    return Values.empty;
  }
  // The globals' initial values, by name: amount, viewed, seconds, viewing and wait.

  static Object lambda2()
  {
    return 0;
  }

  static Object lambda3()
  {
    return 0;
  }

  static Object lambda4()
  {
    return 0;
  }

  static Object lambda5()
  {
    // This is the idle marker that view compares with by identity.
    return Boolean.FALSE;
  }

  static Object lambda6()
  {
    // This is ten ticks at Clock4's 1000 ms interval, so each item takes ten seconds. It must stay
    // an Integer because Clock4$Timer casts seconds to Integer.
    return 10;
  }

  // The designer properties, one a thunk.

  static Object lambda7()
  {
    Task2.Title("Task 2");
    return Values.empty;
  }

  static Object lambda8()
  {
    Task2.AlignHorizontal(3);
    return Values.empty;
  }

  static Object lambda9()
  {
    Task2.BackgroundColor(0xFFFFFFFF);
    return Values.empty;
  }

  static Object lambda10()
  {
    Task2.View_1.Text("View 1");
    return Values.empty;
  }

  static Object lambda11()
  {
    Task2.View_1.FontSize(18);
    return Values.empty;
  }

  static Object lambda12()
  {
    Task2.View_1.Width(-2);
    return Values.empty;
  }

  static Object lambda13()
  {
    Task2.View_1.BackgroundColor(0xFF3F51B5);
    return Values.empty;
  }

  static Object lambda14()
  {
    Task2.View_1.TextColor(0xFFFFFFFF);
    return Values.empty;
  }

  static Object lambda15()
  {
    Task2.View_2.Text("View 2");
    return Values.empty;
  }

  static Object lambda16()
  {
    Task2.View_2.FontSize(18);
    return Values.empty;
  }

  static Object lambda17()
  {
    Task2.View_2.Width(-2);
    return Values.empty;
  }

  static Object lambda18()
  {
    Task2.View_2.BackgroundColor(0xFF3F51B5);
    return Values.empty;
  }

  static Object lambda19()
  {
    Task2.View_2.TextColor(0xFFFFFFFF);
    return Values.empty;
  }

  static Object lambda20()
  {
    Task2.View_3.Text("View 3");
    return Values.empty;
  }

  static Object lambda21()
  {
    Task2.View_3.FontSize(18);
    return Values.empty;
  }

  static Object lambda22()
  {
    Task2.View_3.Width(-2);
    return Values.empty;
  }

  static Object lambda23()
  {
    Task2.View_3.BackgroundColor(0xFF3F51B5);
    return Values.empty;
  }

  static Object lambda24()
  {
    Task2.View_3.TextColor(0xFFFFFFFF);
    return Values.empty;
  }

  static Object lambda25()
  {
    Task2.View_4.Text("View 4");
    return Values.empty;
  }

  static Object lambda26()
  {
    Task2.View_4.FontSize(18);
    return Values.empty;
  }

  static Object lambda27()
  {
    Task2.View_4.Width(-2);
    return Values.empty;
  }

  static Object lambda28()
  {
    Task2.View_4.BackgroundColor(0xFF3F51B5);
    return Values.empty;
  }

  static Object lambda29()
  {
    Task2.View_4.TextColor(0xFFFFFFFF);
    return Values.empty;
  }

  static Object lambda30()
  {
    Task2.View_5.Text("View 5");
    return Values.empty;
  }

  static Object lambda31()
  {
    Task2.View_5.FontSize(18);
    return Values.empty;
  }

  static Object lambda32()
  {
    Task2.View_5.Width(-2);
    return Values.empty;
  }

  static Object lambda33()
  {
    Task2.View_5.BackgroundColor(0xFF3F51B5);
    return Values.empty;
  }

  static Object lambda34()
  {
    Task2.View_5.TextColor(0xFFFFFFFF);
    return Values.empty;
  }

  static Object lambda35()
  {
    Task2.Click.Text("Claim");
    return Values.empty;
  }

  static Object lambda36()
  {
    // Click starts disabled; only Clock4$Timer enables it, after five countdowns.
    Task2.Click.Enabled(false);
    return Values.empty;
  }

  static Object lambda37()
  {
    Task2.Click.FontSize(18);
    return Values.empty;
  }

  static Object lambda38()
  {
    Task2.Click.Width(-2);
    return Values.empty;
  }

  static Object lambda39()
  {
    Task2.Click.BackgroundColor(0xFF4CAF50);
    return Values.empty;
  }

  static Object lambda40()
  {
    Task2.Click.TextColor(0xFFFFFFFF);
    return Values.empty;
  }

  static Object lambda41()
  {
    Task2.Clock4.TimerInterval(1000);
    return Values.empty;
  }

  static Object lambda42()
  {
    Task2.Clock4.TimerEnabled(false);
    return Values.empty;
  }

  static Object lambda43()
  {
    // Both databases get the same URL and buckets, so they address one set of tags. That is why
    // Task2_Amount hears about coins that Coin_Added stores.
    Task2.Task2_Amount.FirebaseURL("DEFAULT");
    return Values.empty;
  }

  static Object lambda44()
  {
    Task2.Task2_Amount.DeveloperBucket("developer/");
    return Values.empty;
  }

  static Object lambda45()
  {
    Task2.Task2_Amount.ProjectBucket("wallet");
    return Values.empty;
  }

  static Object lambda46()
  {
    Task2.Coin_Added.FirebaseURL("DEFAULT");
    return Values.empty;
  }

  static Object lambda47()
  {
    Task2.Coin_Added.DeveloperBucket("developer/");
    return Values.empty;
  }

  static Object lambda48()
  {
    Task2.Coin_Added.ProjectBucket("wallet");
    return Values.empty;
  }
}
