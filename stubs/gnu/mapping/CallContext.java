// Stand-in for Kawa's gnu.mapping.CallContext: what a module's match step leaves for its apply step.
package gnu.mapping;

public class CallContext
{
  /** The matched procedure, and how many arguments it takes (0, 1, 2 or 4). */
  public Object proc;
  public int pc;
  public Object value1, value2, value3, value4;
}
