// Stands in for xUtils' ResponseInfo: the result of a finished HttpUtils_2 request.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

	/** The response text for send, the written file for download. */
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
