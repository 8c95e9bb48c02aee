package bxm.das.sql.format;

/**
 * SQLのコードフォーマッタ
 *
 */
public interface IBxmSqlFormatter {
	/**
	 * フォマート適用
	 *
	 * @param sql SQL
	 * @param type DBタイプ（ORCLE/MYSQL）
	 * @param dataBaseType DBタイプ（ORCLE/MYSQL）
	 * @param sqlId SQLのID
	 * @return フォマート後のSQL
	 */
	public String format(String sql, String type,String dataBaseType,  String sqlId);

	/**
	 * テンプレート名取得
	 *
	 * @return テンプレート名
	 */
	public String getTemplate();

	/**
	 * フォーマタID取得
	 *
	 * @return フォーマタID
	 */
	public String getId();

}
