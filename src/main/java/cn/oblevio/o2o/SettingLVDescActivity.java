package cn.oblevio.o2o;

/** What the beauty and forum levels mean. */
public class SettingLVDescActivity extends PlainActivity {
	public SettingLVDescActivity() {
		super("等级说明");
	}
}
