package com.sollaren.graduationphotoeditor.model;

/**
 * A greeting card template in the server's lists, and the list answer itself.
 */
public class ThumbnailThumbFull2 extends TemplateThumb<ThumbnailThumbFull2> {
}
