package com.garletia.browser.retroactivity.datas;

/**
 * One parsed "key = value" line. Only the value field that matches valueType is filled in.
 */
public class KeyValueData {

	public String key; // 属性名
	public String strValue;
	public int nValue;
	public boolean bValue;
	public int valueType; // 0：字符串 1：数值 2：布尔值
}
