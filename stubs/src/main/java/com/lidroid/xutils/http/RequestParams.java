// Stands in for xUtils' RequestParams: query-string parameters and file parts for HttpUtils_2.
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Only keeps the query pairs and file parts in lists, in call order, for HttpUtils_2 to read back;
 * nothing is encoded here.
 */
public class RequestParams {

	/** A file part of the multipart body. */
	public static class FileBody {
		public final String name;
		public final File file;
		public final String mimeType;

		FileBody(String name, File file, String mimeType) {
			this.name = name;
			this.file = file;
			this.mimeType = mimeType;
		}
	}

	private final String charset;
	private final List<NameValuePair> queryStringParams = new ArrayList<NameValuePair>();
	private final List<FileBody> fileParams = new ArrayList<FileBody>();

	public RequestParams(String charset) {
		this.charset = charset;
	}

	public void addQueryStringParameter(String name, String value) {
		queryStringParams.add(new BasicNameValuePair(name, value));
	}

	public void addBodyParameter(String key, File file, String mimeType) {
		fileParams.add(new FileBody(key, file, mimeType));
	}

	public List<NameValuePair> getQueryStringParams() {
		return queryStringParams;
	}

	public List<FileBody> getFileParams() {
		return fileParams;
	}

	public String getCharset() {
		return charset;
	}
}
