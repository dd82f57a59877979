/* Stand-in for the IndexableRecyclerView library (not served): only the members this app calls. */
package me.yokeyword.indexablerv;

/** A row of an {@link IndexableLayout}; it is grouped under the initial of {@link #getFieldIndexBy()}. */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the Latin spelling (pinyin for Chinese) the layout sorts this entity by. */
    void setFieldPinyinIndexBy(String pinyin);
}
