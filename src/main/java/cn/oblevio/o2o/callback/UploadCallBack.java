/*
 * Declares an empty public class with no fields or methods.
 */
package cn.oblevio.o2o.callback;

public class UploadCallBack {

}
