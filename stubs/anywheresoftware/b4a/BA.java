// Stand-in for B4A's core class anywheresoftware.b4a.BA, which B4A brings and no registry serves:
// only the three annotations that this library carries. The library's jar leaves it out.
package anywheresoftware.b4a;

public class BA {
	public @interface Version { float value(); }
	public @interface Author { String value(); }
	public @interface ShortName { String value(); }
}
