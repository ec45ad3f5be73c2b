// Stand-in for Kawa's gnu.expr.ModuleBody: a module's frame, whose subclass matches and applies its
// selectors; what the subclass does not know is rejected here.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Kawa's ModuleBody also has three-argument forms of apply and match; this stub has none, so those
 * calls never reach a subclass.
 */
public abstract class ModuleBody
{
  /** What every match answers for a selector it does not know. */
  static final int NO_MATCH = -1;

  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    throw ModuleMethod.noSuchCall(method, 0);
  }

  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    throw ModuleMethod.noSuchCall(method, 1);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    throw ModuleMethod.noSuchCall(method, 2);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    throw ModuleMethod.noSuchCall(method, 4);
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    return NO_MATCH;
  }
}
