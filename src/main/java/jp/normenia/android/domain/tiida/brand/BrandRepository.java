/*
 * Three brand fetches, one for each refresh mode that TiidaContentTask.brandTask handles.
 */
package jp.normenia.android.domain.tiida.brand;

/**ブランド情報取得リポジトリインターフェース*/
public interface BrandRepository {

    BrandInfoListDataList executeByDisplay();
    BrandInfoListDataList executeByReload();
    BrandInfoListDataList executeByPullToRefresh();
}
