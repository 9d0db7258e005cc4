/*
 * Static setters that write six collaborators into a BaseMapViewModelFragment: a ViewModel
 * factory, URL-shortening, image-sync and tour-sync services, and image and tour services. Each
 * method assigns exactly one field and does nothing else, so the calls do not depend on each other
 * and can run in any order. The method-level type parameter accepts any fragment whose view model
 * extends MapViewModel2, so one set of setters covers all such subclasses. None of them checks for
 * null, so passing null clears that dependency.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.dal.sync.ImageSyncService;
import at.dalvinix.dal.sync.TourSyncService;
import at.dalvinix.dal.sync.UrlShortenService;

import app.service.ImageService;
import app.service.TourService;
import app.viewmodel.MapViewModel2;

import navigation.BaseMapViewModelFragment;

/** @noinspection ALL*/
public final class GenericFragmentBinder<T extends MapViewModel2> {
  public static final <T extends MapViewModel2> void setViewModelFactory(
      BaseMapViewModelFragment<T> fragment,
      ViewModelProvider.Factory viewModelFactory) {
    (fragment).viewModelFactory = viewModelFactory;
  }

  public static final <T extends MapViewModel2> void setUrlShortenService(
      BaseMapViewModelFragment<T> fragment,
      UrlShortenService urlShortenService) {
    (fragment).urlShortenService = urlShortenService;
  }

  public static final <T extends MapViewModel2> void setImageSyncService(
      BaseMapViewModelFragment<T> fragment,
      ImageSyncService imageSyncService) {
    (fragment).imageSyncService = imageSyncService;
  }

  public static final <T extends MapViewModel2> void setTourSyncService(
      BaseMapViewModelFragment<T> fragment,
      TourSyncService tourSyncService) {
    (fragment).tourSyncService = tourSyncService;
  }

  public static final <T extends MapViewModel2> void setImageService(
      BaseMapViewModelFragment<T> fragment,
      ImageService imageService) {
    (fragment).imageService = imageService;
  }

  public static final <T extends MapViewModel2> void setTourService(
      BaseMapViewModelFragment<T> fragment,
      TourService tourService) {
    (fragment).tourService = tourService;
  }
}
