/*
 * Hilt entry point installed in FragmentComponent; the fragment component implements this single
 * method to inject dependencies into a CardChangeModelFragment.
 */
package jp.normenia.android.ui.changemodel.cardchangemodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 生成コードファイルです。
 * This class is generated code. */
@OriginatingElement(
    topLevelClass = CardChangeModelFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CardChangeModelFragment_GeneratedInjector {
  void injectCardChangeModelFragment(CardChangeModelFragment cardChangeModelFragment);
}
