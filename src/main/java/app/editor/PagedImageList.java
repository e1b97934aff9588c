/*
 * Keeps full source lists beside growing display lists and pages from one into the other: each
 * loadMore call appends the next batch, 16 images or 10 objects, and returns the same display list
 * it grows.
 */
package app.editor;

import com.sollaren.graduationphotoeditor.model.BackgroundImage;

import java.util.ArrayList;

public class PagedImageList {
    public ArrayList<BackgroundImage> allImages = new ArrayList<>();
    public ArrayList<BackgroundImage> shownImages = new ArrayList<>();
    public ArrayList<Object> shownObjects = new ArrayList<>();


    public ArrayList<BackgroundImage> imageCache = new ArrayList<>();
    public ArrayList<Object> objectSource = new ArrayList<>();
    public ArrayList<BackgroundImage> imageBuffer = new ArrayList<>();


    public ArrayList<BackgroundImage> loadMoreImages(){
        int start = shownImages.size();
        // Example: with 40 images and 32 shown, indices 32 to 39 are added; a further call adds
        // nothing, since indices past the end are skipped.
        for(int index = start;index < start + 16;index++){
            if(index < allImages.size()){
                shownImages.add(allImages.get(index));
            }
        }
        return shownImages;
    }


    public ArrayList<Object> loadMoreObjects(){
        int start = shownObjects.size();
        for(int index = start;index < start + 10;index++){
            if(index < objectSource.size()){
                shownObjects.add(objectSource.get(index));
            }
        }
        return shownObjects;
    }
}
