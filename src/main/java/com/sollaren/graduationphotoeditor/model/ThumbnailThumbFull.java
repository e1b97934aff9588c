package com.sollaren.graduationphotoeditor.model;

/**
 * A poster template in the server's lists, and the list answer itself.
 */
public class ThumbnailThumbFull extends TemplateThumb<ThumbnailThumbFull> {
}
