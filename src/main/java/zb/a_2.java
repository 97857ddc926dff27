package zb;

import yb.l_2;
import yb.r_2;

/**
 * Returns the array built by b_2.c().
 */
public final class a_2 implements r_2 {
	
	@Override
	public final l_2[] a() {
		return b_2.c();
	}
	
}
