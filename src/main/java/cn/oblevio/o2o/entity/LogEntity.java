package cn.oblevio.o2o.entity;

/**
 * 接口日志（调试控制台）。主键列名为 _id，供 ShakeDebugActivity 的 CursorAdapter 查询。
 */
public class LogEntity {
	private int _id;
	private int type;
	private String title;
	private String mothed;
	private String getUrl;
	private int stat;
	private String errorMsg;
	private String contentParams;
	private String content;
	private String contentRaw;

	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMothed() {
		return mothed;
	}

	public void setMothed(String mothed) {
		this.mothed = mothed;
	}

	public String getGetUrl() {
		return getUrl;
	}

	public void setGetUrl(String getUrl) {
		this.getUrl = getUrl;
	}

	public void setStat(int stat) {
		this.stat = stat;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getContentParams() {
		return contentParams;
	}

	public void setContentParams(String contentParams) {
		this.contentParams = contentParams;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContentRaw() {
		return contentRaw;
	}

	public void setContentRaw(String contentRaw) {
		this.contentRaw = contentRaw;
	}
}
