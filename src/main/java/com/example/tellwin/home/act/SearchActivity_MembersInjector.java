/*
 * Fills the mPresenter field of a SearchActivity from a Provider, either through the
 * MembersInjector interface or through the static helper. Each call asks the provider again, so
 * whether the activity gets a new or a shared presenter depends on how that provider is scoped.
 */
package com.example.tellwin.home.act;

import com.example.tellwin.home.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchPresenter> mPresenterProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Rejects a null activity up front with a clear message, instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment with no null check; a null instance throws from the field
   * write.
   */
  public static void injectMPresenter(SearchActivity instance,
      Provider<SearchPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
