// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module's frame runs by selector,
// first asking the frame's match for the arity, then applying what the match left in the context.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  /** The match code for a wrong first argument; each later argument is one more. */
  public static final int WRONG_FIRST_ARGUMENT = -786431;

  public final ModuleBody module;
  public final int selector;
  public final Object name;

  public ModuleMethod(ModuleBody module, int selector, Object name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object applyN(Object... args)
    throws Throwable
  {
    CallContext context = new CallContext();
    int code;
    switch (args.length)
    {
    case 0:
      code = module.match0(this, context);
      break;
    case 1:
      code = module.match1(this, args[0], context);
      break;
    case 2:
      code = module.match2(this, args[0], args[1], context);
      break;
    case 4:
      code = module.match4(this, args[0], args[1], args[2], args[3], context);
      break;
    default:
      // Three arguments, or more than four, are refused here, whereas Kawa's ModuleMethod also
      // passes those arities to its module.
      throw noSuchCall(this, args.length);
    }
    int argument = code - WRONG_FIRST_ARGUMENT + 1;
    if (argument >= 1 && argument <= args.length)
      throw new WrongType(new ClassCastException(), String.valueOf(name), argument, args[argument - 1]);
    if (code != 0)
      throw noSuchCall(this, args.length);
    ModuleMethod proc = (ModuleMethod)context.proc;
    switch (context.pc)
    {
    case 0:
      return module.apply0(proc);
    case 1:
      return module.apply1(proc, context.value1);
    case 2:
      return module.apply2(proc, context.value1, context.value2);
    default:
      return module.apply4(proc, context.value1, context.value2, context.value3, context.value4);
    }
  }

  static IllegalArgumentException noSuchCall(ModuleMethod method, int arity)
  {
    return new IllegalArgumentException(method.name + " takes no call with " + arity + " arguments");
  }
}
