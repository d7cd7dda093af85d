package imagepicker;

import java.util.List;
import java.util.Map;

/**
 * The image picker calls; the handler's code n calls the n-th method.
 */
public interface ImagePickerApi {
    List pickImages(Map source, Map options, Map generalOptions);

    List pickVideos(Map source, Map options, Map generalOptions);

    List pickMedia(Map mediaSelectionOptions, Map generalOptions);

    Map retrieveLostResults();
}
