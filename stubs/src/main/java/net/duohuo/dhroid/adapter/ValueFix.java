// Stands in for dhroid's ValueFix: turns a bound value into its shown form, and gives the image
// options, by a type name.
package net.duohuo.dhroid.adapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public interface ValueFix {
	Object fix(Object o, String type);

	DisplayImageOptions imageOptions(String type);
}
