/*
 * Drop-down that edits the country part of a news filter: it lists a blank entry plus every
 * Combined-region country, shows the filter's single country when it is one of those, and on a
 * user selection replaces the filter's country set with the chosen entry. refresh must run before
 * any user action, since update reads the filter that refresh stores.
 */
package com.dalralix.dds2.greed.gui.component.dowjones;

import com.dalralix.api.INewsFilter;

import java.awt.event.ActionEvent;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;

public class CountriesComboBox extends JComboBox {

  private INewsFilter newsFilter;
  /**
   * Set by refresh so that the action event its own setSelectedItem calls fire is absorbed by
   * update instead of rewriting the filter.
   */
  private boolean ignoreUpdate = false;

  public CountriesComboBox(INewsFilter newsFilter) {
    this.addItem(null);
    for (INewsFilter.Country country : INewsFilter.Country.values()) {
      if (country.region == INewsFilter.Region.Combined) {
        this.addItem(country);
      }
    }
    refresh(newsFilter);
    setAction(new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        update();
      }
    });
  }

  public void refresh(INewsFilter newsFilter) {
    ignoreUpdate = true;
    this.newsFilter = newsFilter;
    Set<INewsFilter.Country> countries = newsFilter.getCountries();
    if (countries != null && countries.size() == 1) {
      INewsFilter.Country country = countries.toArray(new INewsFilter.Country[1])[0];
      if (country.region == INewsFilter.Region.Combined) {
        setSelectedItem(country);
      } else {
        setSelectedItem(null);
      }
    } else {
      setSelectedItem(null);
    }
    ignoreUpdate = false;
  }

  private void update() {
    if (ignoreUpdate) {
      ignoreUpdate = false;
      return;
    }

    Set<INewsFilter.Country> countries = newsFilter.getCountries();
    countries.clear();
    Object selectedItem = getSelectedItem();
    if (selectedItem != null) {
      countries.add((INewsFilter.Country) selectedItem);
    }
  }
}
