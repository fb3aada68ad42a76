package cn.oblevio.o2o;

/** Beauty places nearby. */
public class SurLirenActivity extends PlainActivity {
	public SurLirenActivity() {
		super("周边丽人");
	}
}
