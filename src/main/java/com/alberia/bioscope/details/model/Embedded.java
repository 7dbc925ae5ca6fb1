/*
 * Models the "_embedded" block of a content details reply: the ContentDetails, the selected
 * episode, playback sources, related items, an advertisement and a premium flag, each filled by
 * Gson from its key. Two getter names and two setters share the single premium field.
 */
package com.alberia.bioscope.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alberia.bioscope.ads.Advertisement;

import java.util.ArrayList;
import java.util.List;

public class Embedded {

    /**
     * Primitive, so a reply without "is_premium" reads as false. This flag is read from this
     * level, separate from the one inside ContentDetails.
     */
    @SerializedName("is_premium")
    private boolean isPremium;

    @Expose
    @SerializedName("sources")
    private Sources sources;

    @SerializedName("content")
    private ContentDetails content;

    @SerializedName("selected_episode")
    private SelectedEpisode selectedEpisode;

    @SerializedName("relatedContents")
    private List<RelatedContent> relatedContents;

    @SerializedName("advertisement")
    private Advertisement advertisement;

    public Advertisement getAdvertisement() {
        return advertisement;
    }

    public ContentDetails getContent() {
        return content;
    }

    /**
     * getIsPremium and isPremium return the same field, and setIsPremium and setPremium both write
     * it.
     */
    public boolean getIsPremium() {
        return isPremium;
    }

    public List<RelatedContent> getRelatedContents() {
        return relatedContents;
    }

    public SelectedEpisode getSelectedEpisode() {
        return selectedEpisode;
    }

    public Sources getSources() {
        return sources;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setAdvertisement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public void setContent(ContentDetails content) {
        this.content = content;
    }

    public void setIsPremium(boolean isPremium) {
        this.isPremium = isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    /**
     * With an ArrayList argument, Java picks this overload as the more specific one. It stores the
     * list just as the List version does.
     */
    public void setRelatedContents(ArrayList<RelatedContent> relatedContents) {
        this.relatedContents = relatedContents;
    }

    public void setRelatedContents(List<RelatedContent> relatedContents) {
        this.relatedContents = relatedContents;
    }

    public void setSelectedEpisode(SelectedEpisode selectedEpisode) {
        this.selectedEpisode = selectedEpisode;
    }

    public void setSources(Sources sources) {
        this.sources = sources;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString. ContentDetails defines none, so it
        // shows as its class name and hash code.
        return "Embedded{" +
                "sources=" + sources +
                ", content=" + content +
                ", selectedEpisode=" + selectedEpisode +
                ", isPremium=" + isPremium +
                ", relatedContents=" + relatedContents +
                ", advertisement=" + advertisement +
                '}';
    }
}
