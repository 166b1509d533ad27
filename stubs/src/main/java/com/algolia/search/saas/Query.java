// Stand-in for Algolia's Query: the search parameters the app sets (text, page, hits per page,
// filters, searchable attributes), read by the stand-in Index.
package com.algolia.search.saas;

public class Query {
    String query;
    int page = 0;
    int hitsPerPage = 20;
    String filters;
    String[] restrictSearchableAttributes;

    public Query() {
    }

    public Query(String query) {
        this.query = query;
    }

    public Query setPage(Integer page) {
        this.page = page == null ? 0 : page;
        return this;
    }

    public Query setHitsPerPage(Integer hitsPerPage) {
        this.hitsPerPage = hitsPerPage == null ? 20 : hitsPerPage;
        return this;
    }

    public Query setFilters(String filters) {
        this.filters = filters;
        return this;
    }

    public Query setRestrictSearchableAttributes(String... attributes) {
        this.restrictSearchableAttributes = attributes;
        return this;
    }
}
