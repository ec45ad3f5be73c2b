/*
 * Routes numbered procedure calls to the methods of the Task2 form. Each ModuleMethod carries a
 * selector number, and the calls are split by how many arguments they take. The matchN method for
 * that count checks the argument types for the selector and parks the arguments in the
 * CallContext. The applyN method of the same count then runs the matching Task2 method or static
 * lambda and returns its result. Any selector a switch does not list goes to the ModuleBody
 * superclass, and every instance handler reaches the form through the shared $main field.
 */
package io.zaldatec.newsreward15.Smarts_Wallet;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no state besides $main, and every method is a switch on method.selector. The match and
 * apply switches for one argument count list the same selectors, so a new handler belongs in both.
 */
public class Task2$frame extends ModuleBody
{
  /**
   * Form instance that receives every non-static call. Selectors mapped to static Task2.lambdaN
   * methods never touch it, but the others need it set before they are applied, or a
   * NullPointerException follows.
   */
  Task2 $main;

  /**
   * Runs a zero-argument procedure. Unlike the other apply methods it declares throws Throwable,
   * so it needs no catch-and-rethrow wrapper.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    // Labels 1 to 16 and 24, 69, 72 and 73 are absent because those selectors take arguments and
    // are served by apply1, apply2 or apply4.
    switch (method.selector)
    {
    default:
      return super.apply0(method);
    // Selector 78 calls an instance handler on $main, while most neighbouring selectors call
    // static Task2 lambdas that need no instance.
    case 78:
      return this.$main.Clock4$Timer();
    case 77:
      return Task2.lambda48();
    case 76:
      return Task2.lambda47();
    case 75:
      return Task2.lambda46();
    case 74:
      return Task2.lambda45();
    case 71:
      return Task2.lambda44();
    case 70:
      return Task2.lambda43();
    case 68:
      return Task2.lambda42();
    case 67:
      return Task2.lambda41();
    case 66:
      return Task2.lambda40();
    case 65:
      return Task2.lambda39();
    case 64:
      return this.$main.Click$Click();
    case 63:
      return Task2.lambda38();
    case 62:
      return Task2.lambda37();
    case 61:
      return this.$main.View_5$Click();
    case 60:
      return Task2.lambda36();
    case 59:
      return Task2.lambda35();
    case 58:
      return this.$main.View_4$Click();
    case 57:
      return Task2.lambda34();
    case 56:
      return Task2.lambda33();
    case 55:
      return Task2.lambda32();
    case 54:
      return Task2.lambda31();
    case 53:
      return this.$main.View_3$Click();
    case 52:
      return Task2.lambda30();
    case 51:
      return Task2.lambda29();
    case 50:
      return this.$main.View_2$Click();
    case 49:
      return Task2.lambda28();
    case 48:
      return Task2.lambda27();
    case 47:
      return this.$main.View_1$Click();
    case 46:
      return Task2.lambda26();
    case 45:
      return Task2.lambda25();
    case 44:
      return Task2.lambda24();
    case 43:
      return Task2.lambda23();
    case 42:
      return Task2.lambda22();
    case 41:
      return Task2.lambda21();
    case 40:
      return Task2.lambda20();
    case 39:
      return Task2.lambda19();
    case 38:
      return Task2.lambda18();
    case 37:
      return Task2.lambda17();
    case 36:
      return Task2.lambda16();
    case 35:
      return Task2.lambda15();
    case 34:
      return Task2.lambda14();
    case 33:
      return Task2.lambda13();
    case 32:
      return Task2.lambda12();
    case 31:
      return Task2.lambda11();
    case 30:
      return Task2.lambda10();
    case 29:
      return Task2.lambda9();
    case 28:
      return Task2.lambda8();
    case 27:
      return Task2.lambda7();
    case 26:
      return this.$main.Task2$TitlebarBackButtonClicked();
    case 25:
      return this.$main.Task2$Initialize();
    case 23:
      return this.$main.Task2$BackPressed();
    case 22:
      return Task2.lambda6();
    case 21:
      return Task2.lambda4();
    case 20:
      return Task2.lambda5();
    case 19:
      return Task2.lambda3();
    case 18:
      // $define returns nothing, so the call yields Values.empty, the runtime's no-value result.
      this.$main.$define();
      return Values.empty;
    // The empty case 17 drops out of the switch to the return below, so selector 17 ends up
    // calling lambda2.
    case 17:
    }
    return Task2.lambda2();
  }

  /**
   * Accepts a zero-argument call for each selector apply0 handles. With no arguments there is
   * nothing to check, so each case records the method, sets pc to 0 (the number of filled value
   * slots) and returns 0 for success.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match0(method, context);
    case 78:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 77:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 76:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 75:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 74:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 71:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 70:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 68:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 67:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 66:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 65:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 64:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 63:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 62:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 61:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 60:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 59:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 58:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 57:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 56:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 55:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 54:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 53:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 52:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 51:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 50:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 49:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 48:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 47:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 46:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 45:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 44:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 43:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 42:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 41:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 40:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 39:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 38:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 37:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 36:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 35:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 34:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 33:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 27:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 18:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 17:
    }
    // Reached only by selector 17, through the empty case label.
    context.proc = method;
    context.pc = 0;
    return 0;
  }

  /**
   * Checks and stores a single argument. Selectors 13, 6 and 4 test its type first, and null fails
   * those instanceof tests; the other selectors accept any value, null included.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match1(method, arg, context);
    case 13:
      // A negative result rejects the call. The codes in this class step by one with the position
      // of the failing argument: WRONG_FIRST_ARGUMENT for the first, one more for the second, up
      // to three more for the fourth.
      if (!(arg instanceof Throwable))
        return ModuleMethod.WRONG_FIRST_ARGUMENT;
      context.value1 = arg;
      context.proc = method;
      // pc matches the number of value slots that hold arguments, here one.
      context.pc = 1;
      return 0;
    case 12:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 11:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 6:
      // Selectors 6 and 4 need a Symbol because apply1 casts the argument to Symbol for the
      // form-environment calls.
      if (!(arg instanceof Symbol))
        return ModuleMethod.WRONG_FIRST_ARGUMENT;
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 4:
      if (!(arg instanceof Symbol))
        return ModuleMethod.WRONG_FIRST_ARGUMENT;
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 2:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 1:
    }
    // Selector 1 lands here through the empty case and accepts any argument.
    context.value1 = arg;
    context.proc = method;
    context.pc = 1;
    return 0;
  }

  /**
   * Runs a one-argument procedure. Void Task2 methods yield Values.empty, and a boolean result is
   * boxed as the shared Boolean.TRUE or Boolean.FALSE.
   */
  public Object apply1(ModuleMethod method, Object arg)
  {
    try
    {
      switch (method.selector)
      {
      default:
        return super.apply1(method, arg);
      case 13:
        // Selectors 13, 12 and 11 pass the argument unchanged to a void method on $main.
        this.$main.processException(arg);
        return Values.empty;
      case 12:
        this.$main.sendError(arg);
        return Values.empty;
      case 11:
        this.$main.addToFormDoAfterCreation(arg);
        return Values.empty;
      case 6:
      {
        Symbol symbol;
        try
        {
          // The cast repeats the match1 check, so a direct apply1 call with a non-Symbol fails
          // with a WrongType naming the procedure and argument position 1 rather than a bare
          // ClassCastException.
          symbol = (Symbol)arg;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "is-bound-in-form-environment", 1, arg);
        }
        return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 4:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "lookup-in-form-environment", 1, arg);
        }
        return this.$main.lookupInFormEnvironment(symbol);
      }
      case 2:
        this.$main.androidLogForm(arg);
        return Values.empty;
      case 1:
      }
      // Selector 1 falls through to here and returns getSimpleName's result.
      return this.$main.getSimpleName(arg);
    }
    catch (Throwable undeclared)
    {
      // rethrow$ throws the original throwable itself, so checked exceptions from Task2 methods
      // leave apply1 unwrapped. The throw keyword only satisfies the compiler, since rethrow$
      // never returns normally.
      throw rethrow$(undeclared);
    }
  }

  /**
   * Stores two arguments. Only the first is ever type-checked, and only for selectors 7, 4 and 3,
   * which use it as a Symbol; the second passes as any value.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match2(method, arg1, arg2, context);
    case 73:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 72:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 69:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 16:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 10:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 8:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 7:
      // Selectors 7 and 4 need a Symbol first argument to match the casts apply2 performs.
      if (!(arg1 instanceof Symbol))
        return ModuleMethod.WRONG_FIRST_ARGUMENT;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 4:
      if (!(arg1 instanceof Symbol))
        return ModuleMethod.WRONG_FIRST_ARGUMENT;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 3:
    }
    // Selector 3 arrives through the empty case and also needs a Symbol first argument.
    if (!(arg1 instanceof Symbol))
      return ModuleMethod.WRONG_FIRST_ARGUMENT;
    context.value1 = arg1;
    context.value2 = arg2;
    context.proc = method;
    context.pc = 2;
    return 0;
  }

  /**
   * Runs a two-argument procedure. Selector 4 here calls the two-argument lookupInFormEnvironment,
   * while apply1 maps the same selector to the one-argument overload, so the argument count picks
   * the overload.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
  {
    try
    {
      switch (method.selector)
      {
      default:
        return super.apply2(method, arg1, arg2);
      case 73:
        // Selectors 73, 72 and 69 pass both arguments unchanged to instance handlers on $main and
        // return whatever those return.
        return this.$main.Task2_Amount$GotValue(arg1, arg2);
      case 72:
        return this.$main.Task2_Amount$DataChanged(arg1, arg2);
      case 69:
        return this.$main.Coin_Added$GotValue(arg1, arg2);
      case 16:
        return this.$main.lookupHandler(arg1, arg2);
      case 10:
        // Selectors 10 and 8 call void methods, so they yield Values.empty.
        this.$main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 8:
        this.$main.addToEvents(arg1, arg2);
        return Values.empty;
      case 7:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "add-to-global-var-environment", 1, arg1);
        }
        this.$main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 4:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "lookup-in-form-environment", 1, arg1);
        }
        return this.$main.lookupInFormEnvironment(symbol, arg2);
      }
      case 3:
      }
      // Selector 3 falls through here and adds arg2 to the form environment under the Symbol in
      // arg1.
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException castException)
      {
        throw new WrongType(castException, "add-to-form-environment", 1, arg1);
      }
      this.$main.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    }
    catch (Throwable undeclared)
    {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Four-argument matching. Selector 9 falls through and accepts any four values; selectors 14 and
   * 15 check their arguments in order and stop at the first mismatch, so the error code
   * names the first bad position.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    case 24:
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 15:
      // Each check that passes stores its argument before the next check runs. A rejected call can
      // therefore leave earlier value slots filled, and callers must go by the return code, not by
      // the slots.
      if (!(arg1 instanceof Component))
        return ModuleMethod.WRONG_FIRST_ARGUMENT;
      context.value1 = arg1;
      if (!(arg2 instanceof String))
        return ModuleMethod.WRONG_FIRST_ARGUMENT + 1;
      context.value2 = arg2;
      // The third argument is not checked for selector 15 because apply4 only compares it with
      // Boolean.FALSE, so its error codes jump from +1 to +3.
      context.value3 = arg3;
      if (!(arg4 instanceof Object[]))
        return ModuleMethod.WRONG_FIRST_ARGUMENT + 3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    // Example: selector 14 called with a Component, "Button1", the number 42 and an array fails
    // the third test and returns WRONG_FIRST_ARGUMENT + 2, with value1 and value2 already set and
    // value3 untouched.
    case 14:
      if (!(arg1 instanceof Component))
        return ModuleMethod.WRONG_FIRST_ARGUMENT;
      context.value1 = arg1;
      if (!(arg2 instanceof String))
        return ModuleMethod.WRONG_FIRST_ARGUMENT + 1;
      context.value2 = arg2;
      if (!(arg3 instanceof String))
        return ModuleMethod.WRONG_FIRST_ARGUMENT + 2;
      context.value3 = arg3;
      if (!(arg4 instanceof Object[]))
        return ModuleMethod.WRONG_FIRST_ARGUMENT + 3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 9:
    }
    // Selector 9 accepts any four values, null included.
    context.value1 = arg1;
    context.value2 = arg2;
    context.value3 = arg3;
    context.value4 = arg4;
    context.proc = method;
    context.pc = 4;
    return 0;
  }

  /**
   * Runs a four-argument procedure. Selectors 14 and 15 cast each typed argument and report a
   * failed cast as WrongType, with the procedure name and the argument's 1-based position.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    try
    {
      switch (method.selector)
      {
      default:
        return super.apply4(method, arg1, arg2, arg3, arg4);
      case 24:
        // Selector 24 passes the four values unchecked to the ErrorOccurred handler on $main and
        // returns its result.
        return this.$main.Task2$ErrorOccurred(arg1, arg2, arg3, arg4);
      case 15:
      {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "dispatchGenericEvent", 1, arg1);
        }
        String eventName;
        try
        {
          eventName = (String)arg2;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "dispatchGenericEvent", 2, arg2);
        }
        // The flag is false only when arg3 is the very Boolean.FALSE object, since != compares by
        // identity. For example, arg3 = null or the number 0 gives true, and arg3 = Boolean.FALSE
        // gives false.
        boolean notAlreadyHandled = arg3 != Boolean.FALSE;
        Object[] eventArgs;
        try
        {
          eventArgs = (Object[])arg4;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "dispatchGenericEvent", 4, arg4);
        }
        this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, eventArgs);
        return Values.empty;
      }
      case 14:
      {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try
        {
          componentName = (String)arg2;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try
        {
          eventName = (String)arg3;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "dispatchEvent", 3, arg3);
        }
        Object[] eventArgs;
        try
        {
          eventArgs = (Object[])arg4;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "dispatchEvent", 4, arg4);
        }
        // dispatchEvent returns a primitive boolean, which is boxed to the shared Boolean
        // constants for the caller.
        return this.$main.dispatchEvent(component, componentName, eventName, eventArgs) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 9:
      }
      // Selector 9 falls through here and hands all four values to addToComponents without checks.
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    }
    catch (Throwable undeclared)
    {
      throw rethrow$(undeclared);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so no cast happens at run time and the original
    // object is thrown as is. At call sites that write throw rethrow$(e), Java infers T as
    // RuntimeException, so no throws clause is needed there.
    throw (T) thrown;
  }
}
