/*
 * Converts images between model and entity form by copying fourteen fields one to one: the four
 * sync fields, aspect ratio, capture time, latitude, longitude, colour, and the five image URLs.
 * Both methods copy the same set in the same order, so a round trip keeps every field.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.Image;
import at.dalvinix.model.ImageModel;

public class ImageModelMapper extends BaseModelMapper<ImageModel, Image> {
	@Override
	public Image map(ImageModel value) {
		Image model = new Image();

		model.setId(value.getId());
		model.setRemoteId(value.getRemoteId());
		model.setVersion(value.getVersion());
		model.setSyncState(value.getSyncState());

		// A new image field has to be added to both map and unmap, or a round trip loses it.
		model.setAspectRatio(value.getAspectRatio());
		model.setCapturedAt(value.getCapturedAt());
		model.setLatitude(value.getLatitude());
		model.setLongitude(value.getLongitude());
		model.setColor(value.getColor());
		model.setLargeImageUrl(value.getLargeImageUrl());
		model.setSmallImageUrl(value.getSmallImageUrl());
		model.setLocalOriginalImageUrl(value.getLocalOriginalImageUrl());
		model.setLocalLargeImageUrl(value.getLocalLargeImageUrl());
		model.setLocalSmallImageUrl(value.getLocalSmallImageUrl());

		return model;
	}

	@Override
	public ImageModel unmap(Image value) {
		ImageModel model = new ImageModel();

		model.setId(value.getId());
		model.setRemoteId(value.getRemoteId());
		model.setVersion(value.getVersion());
		model.setSyncState(value.getSyncState());

		model.setAspectRatio(value.getAspectRatio());
		model.setCapturedAt(value.getCapturedAt());
		model.setLatitude(value.getLatitude());
		model.setLongitude(value.getLongitude());
		model.setColor(value.getColor());
		model.setLargeImageUrl(value.getLargeImageUrl());
		model.setSmallImageUrl(value.getSmallImageUrl());
		model.setLocalOriginalImageUrl(value.getLocalOriginalImageUrl());
		model.setLocalLargeImageUrl(value.getLocalLargeImageUrl());
		model.setLocalSmallImageUrl(value.getLocalSmallImageUrl());

		return model;
	}
}
