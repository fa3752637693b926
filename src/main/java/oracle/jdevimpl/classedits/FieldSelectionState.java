package oracle.jdevimpl.classedits;

/**
 * A Dialog State for selecting a set of fields, in which
 * all addable fields can be selected and re-ordered.
 */
abstract class FieldSelectionState
    extends AbstractDialogState
{


  @Override
  protected void postInitialize()
      throws InitializationException
  {
    buildFieldList(false);
  }

  // use this method to set the fields selected
  // so that re-ordering can be performed by the user
  void setSelection(MemberNode[] fieldsInOrder)
  {
    // The array is stored as given, not copied.
    _selectedFields = fieldsInOrder;
  }

  MemberNode[] getSelection()
  {
    // Callers never get null. Before setSelection, or after dispose, they get an empty array.
    return (_selectedFields != null) ? _selectedFields : new MemberNode[0];
  }

  void dispose()
  {
    // The superclass is disposed first, then the selection is released.
    super.dispose();
    _selectedFields = null;
  }

  //
  // Instance Data Members
  //

  // the selected fields, in order
  private MemberNode[] _selectedFields;

}
