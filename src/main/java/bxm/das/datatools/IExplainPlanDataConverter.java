package bxm.das.datatools;

import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * Explain Plan 解析結果情報を、XML変換するためのクラス
 * 
 * @param <T>
 *            Unmarshal結果の格納先クラス
 */
public interface IExplainPlanDataConverter<T> {

	/**
	 * XML文字列からJavaオブジェクトに変換する
	 * 
	 * @param inputStream
	 * @return Explain Plan 解析情報が入っているモデルクラス
	 */
	public T unmarshal(InputStream inputStream) throws IOException;

	/**
	 * JavaオブジェクトからXML文字列に変換する
	 * 
	 * @param obj
	 * @return XML形式の文字列
	 */
	public String marshal(T obj) throws IOException;
}
