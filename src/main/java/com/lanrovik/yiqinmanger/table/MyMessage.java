/*
 * A mutable holder whose fields are public: data, code and msg. toString reports code and msg but
 * leaves data out.
 */
package com.lanrovik.yiqinmanger.table;

public class MyMessage {
	public String data;
	public int code;
	public String msg;
	public MyMessage() {

	}

	@Override
	public String toString() {
		return "MyMessage [code=" + code + ", msg=" + msg + "]";
	}

}
