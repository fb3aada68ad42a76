package cn.oblevio.o2o.frament;

/**
 * A pager page that loads its data when it is first shown; called on every page selection.
 */
public interface FirstListener {
	void firstCall();
}
